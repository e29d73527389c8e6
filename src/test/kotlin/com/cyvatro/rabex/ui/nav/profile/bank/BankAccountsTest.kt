/*
 * Walks through the bank-info screens of the profile tab. It adds a card and an IBAN, marks the
 * IBAN for editing in app.server.state, then edits it, checking both the lists and the server
 * records. Two adapter classes share the name CardNumberAdapter; the one from app.withdraw is
 * imported as ShebaAdapter and backs the IBAN list. UserBankBinding is fetched again after each
 * return to that screen, because the screen gets a new view.
 */
package com.cyvatro.rabex.ui.nav.profile.bank

import app.bank.CardNumberAdapter
import app.databinding.AddCardNumberBinding
import app.databinding.AddShebaBinding
import app.databinding.ProfileHomeBinding
import app.databinding.UserBankBinding
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.withdraw.CardNumberAdapter as ShebaAdapter

@RunWith(RobolectricTestRunner::class)
class BankAccountsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Copies the user's cards list under the state lock. The copy holds the same entry maps, so
     * writing to an entry changes the server's record.
     */
    private fun cards() = synchronized(app.server.state) { app.server.state.users.getValue("09120000001").cards.toList() }

    @Test
    fun aCardAndAnIbanAreAddedListedAndEdited() {
        app.signIn()
        val main = app.openTab(R.id.profile_nav)
        app.tapText(app.screen<ProfileHomeBinding>(main).root, R.string.title_profile_bank_info)
        app.at<UserBankBinding>(main, R.id.userBankFragment).addButton.performClick()

        val card = app.at<AddCardNumberBinding>(main, R.id.addCardNumberFragment)
        card.inputCard.setText("603799123456789")
        // executePendingBindings applies the 15-digit text right away, so the disabled state is
        // read after the binding has updated.
        card.executePendingBindings()
        assertFalse("a card number of 15 digits is refused", card.toolbar.submitButton.isEnabled)
        // Sixteen digits are accepted.
        card.inputCard.setText("6037991234567890")
        app.until("the submit button is on") { card.toolbar.submitButton.isEnabled }
        card.toolbar.submitButton.performClick()
        var bank = app.at<UserBankBinding>(main, R.id.userBankFragment)
        app.until("the card is listed") {
            (bank.cardList.adapter as CardNumberAdapter).items.map { it.value } == listOf("6037991234567890") }
        assertEquals("6037991234567890", cards().single()["cardNumber"])

        bank.removeButton.performClick()
        val iban = app.at<AddShebaBinding>(main, R.id.addShebaFragment)
        // The IBAN is typed without IR; the list shows it with the prefix.
        iban.inputSheba.setText("123456789012345678901234")
        iban.toolbar.submitButton.performClick()
        bank = app.at(main, R.id.userBankFragment)
        app.until("the IBAN is listed") {
            (bank.bankList.adapter as ShebaAdapter).items.map { it.value } == listOf("IR123456789012345678901234") }

        // A reviewer asks for the IBAN to be edited; the list offers it for editing.
        synchronized(app.server.state) { cards().last()["status"] = 2 }
        // The IBAN's entry is the last in the server's list, and status 2 marks it for editing;
        // retryButton reloads the lists.
        bank.retryButton.performClick()
        app.until("the editable IBAN") { (bank.bankList.adapter as ShebaAdapter).items.firstOrNull()?.status == 2 }
        // Tapping a row with status 2 opens the IBAN form again.
        bank.bankList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val edit = app.at<AddShebaBinding>(main, R.id.addShebaFragment)
        edit.inputSheba.setText("999999999912345678901234")
        edit.toolbar.submitButton.performClick()
        bank = app.at(main, R.id.userBankFragment)
        app.until("the edited IBAN is listed") {
            (bank.bankList.adapter as ShebaAdapter).items.map { it.value } == listOf("IR999999999912345678901234") }
        // The server stores the edited IBAN with its IR prefix.
        assertEquals("IR999999999912345678901234", cards().last()["iban"])
    }
}
