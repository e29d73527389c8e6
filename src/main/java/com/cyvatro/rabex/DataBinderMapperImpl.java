/*
 * Turns an inflated layout's root view into the generated ViewDataBinding subclass for that
 * layout, for the androidx data binding runtime. A static SparseIntArray numbers 175 layout
 * resources densely from 1. getDataBinder looks up that number, reads the root view's tag and
 * hands both to one of four helpers; each helper covers a block of ids and checks the tag before
 * it constructs the binding. getLayoutId works the other way: it goes from a tag string, through
 * reflection on R.layout, back to a resource id, and answers only for layouts in the same table.
 * collectDependencies adds the library's base adapters mapper alongside this one.
 */
package com.cyvatro.rabex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddCardBinding;
import app.databinding.AddressSearchBindingImpl;
import app.databinding.AggTradeItemBinding;
import app.databinding.AssetCardBinding;
import app.databinding.AssetNetworkListBinding;
import app.databinding.AssetPickerBinding;
import app.databinding.AssetTradeBinding;
import app.databinding.AuthWarningBinding;
import app.databinding.AuthorizationErrorBinding;
import app.databinding.BalanceSubSelectorBinding;
import app.databinding.BankAccountBinding;
import app.databinding.BankAccountBinding3;
import app.databinding.BankCardListBinding;
import app.databinding.BooleanVisibilityBinding;
import app.databinding.BuyAssetBinding;
import app.databinding.ButtonProgressBinding;
import app.databinding.ButtonProgressBinding2;
import app.databinding.CardNumberBinding;
import app.databinding.CardNumberBinding2;
import app.databinding.CardNumberItemBinding;
import app.databinding.CardNumberItemBinding2;
import app.databinding.CardStatusBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.CheckableOptionBinding;
import app.databinding.CityItemBinding;
import app.databinding.CodeFormBinding;
import app.databinding.ConnectionErrorBinding;
import app.databinding.CryptoDepositBinding;
import app.databinding.CryptoDepositFailBinding;
import app.databinding.CryptoDepositHeaderBinding;
import app.databinding.WalletCryptoDepositBinding;
import app.databinding.CryptoOrderBinding;
import app.databinding.CryptoWithdrawBindingImpl;
import app.databinding.DepositCryptoBinding;
import app.databinding.DepositListBinding;
import app.databinding.DepositTomanBinding;
import app.databinding.DepositTomanFragmentBinding;
import app.databinding.DialogConfirmBinding;
import app.databinding.DialogSubmitBinding;
import app.databinding.EditCardBindingImpl;
import app.databinding.EmailVerifyBinding;
import app.databinding.EmailVerifyBinding2;
import app.databinding.EmptyListLayoutBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.ExchangeHistoryBindingImpl;
import app.databinding.ExchangeHistoryBindingImpl2;
import app.databinding.ExchangeHistoryDetailBinding;
import app.databinding.ExchangeHistoryItemBinding;
import app.databinding.ExchangeHistoryItemBinding2;
import app.databinding.ExchangeSelectorItemBindingImpl;
import app.databinding.FlagRowBinding;
import app.databinding.FragmentContainerBinding2;
import app.databinding.WalletHistoryBinding;
import app.databinding.MfaSegmentBinding;
import app.databinding.FragmentOrderHistoryBinding;
import app.databinding.FragmentLanvoNiaConfirmBinding;
import app.databinding.FragmentReferralBinding2;
import app.databinding.FragmentTradeSubselectorBinding;
import app.databinding.FragmentWithdrawTomanBinding;
import app.databinding.GaVerifyBinding;
import app.databinding.GoogleAuthBinding;
import app.databinding.GeoErrorBinding;
import app.databinding.GoogleAuthBinding2;
import app.databinding.HistoryBottomSheetBinding;
import app.databinding.HistoryListBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeSubselectorBindingImpl;
import app.databinding.IconLabelBinding;
import app.databinding.IconTitleBinding2;
import app.databinding.IconTitleBinding3;
import app.databinding.InvoiceCodeBinding;
import app.databinding.InvoiceCryptoDepositBinding;
import app.databinding.InvoiceCryptoWithdrawBinding2;
import app.databinding.InvoiceHistoryBinding;
import app.databinding.CardNumberBinding3;
import app.databinding.ItemErrorMessageBinding;
import app.databinding.ItemExchangeHistoryBuyBinding;
import app.databinding.ItemMarketSummaryBinding;
import app.databinding.KycIdentityBinding;
import app.databinding.KycLevelsBinding;
import app.databinding.KycSelfieBinding;
import app.databinding.KycStatusBinding;
import app.databinding.LayoutErrorBlueBinding;
import app.databinding.LayoutErrorRedBinding;
import app.databinding.LayoutErrorYellowBinding;
import app.databinding.LayoutUserLevelBinding;
import app.databinding.LayoutWaitingAcceptKycBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LoadingButtonBinding;
import app.databinding.LoginFormBinding2;
import app.databinding.MainActivityBinding;
import app.databinding.MarketDetailBindingImpl;
import app.databinding.MarketInfoBinding;
import app.databinding.MarketItemBinding;
import app.databinding.MarketPriceBinding;
import app.databinding.MarketSearchBinding;
import app.databinding.MfaEmailBinding;
import app.databinding.NetworkItemBinding;
import app.databinding.NetworkQrBinding;
import app.databinding.OpenOrderBinding;
import app.databinding.OrderBookBinding2;
import app.databinding.OrderBookBinding3;
import app.databinding.OrderDetailBinding;
import app.databinding.OtcTradeBuyBinding;
import app.databinding.OtpInputBinding;
import app.databinding.P2pMarketBinding;
import app.databinding.P2pMarketListBinding2;
import app.databinding.P2pMarketScreenBinding;
import app.databinding.LanvoNiaConfirmBindingImpl;
import app.databinding.LanvoNiaFormBinding;
import app.databinding.P2pTradeTypeBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.PayIdWarningBinding;
import app.databinding.PhoneVerifyBinding;
import app.databinding.PhoneVerifyScreenBinding;
import app.databinding.PinCodeBinding;
import app.databinding.PinCodeBinding2;
import app.databinding.ProfileBinding;
import app.databinding.ProfileSecurityBinding;
import app.databinding.ProvinceItemBinding2;
import app.databinding.RegisterFormBinding2;
import app.databinding.RejectionReasonBindingImpl;
import app.databinding.RetryBinding;
import app.databinding.RetryButtonBinding;
import app.databinding.SellAssetBinding;
import app.databinding.PinOverviewBinding;
import app.databinding.ShebaAddBinding;
import app.databinding.SmsVerificationBinding;
import app.databinding.TextPairBinding;
import app.databinding.TextRowBinding;
import app.databinding.TipsMessageBinding;
import app.databinding.TomanDepositFragmentBinding;
import app.databinding.TomanHeaderBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarWithTitleBinding;
import app.databinding.TradeAmountBinding;
import app.databinding.TradeExchangeBinding;
import app.databinding.TradeExchangeResultBinding;
import app.databinding.TradeResultBinding;
import app.databinding.TradeSelectorBinding;
import app.databinding.TradeSellBinding;
import app.databinding.TradeSubselectorBindingImpl;
import app.databinding.TradeTabsBinding;
import app.databinding.UpdateDialogBinding;
import app.databinding.UpdateInfoBinding;
import app.databinding.UserBalanceItemBinding;
import app.databinding.UserCardsBinding;
import app.databinding.UserCardsBinding2;
import app.databinding.UserInfoBinding;
import app.databinding.UserLevelsBindingImpl;
import app.databinding.UserShebaBinding;
import app.databinding.VerifyGaBinding;
import app.databinding.VerifyPhoneBinding;
import app.databinding.VerifyPhoneBindingImpl;
import app.databinding.VisibilityRowBinding;
import app.databinding.WalletAssetBinding;
import app.databinding.WalletCryptoDepositFailBinding;
import app.databinding.WalletFormBinding;
import app.databinding.WalletHistoryDetailBinding;
import app.databinding.WalletHistoryItemBinding2;
import app.databinding.WalletHomeBinding;
import app.databinding.WalletHomeBinding2;
import app.databinding.WalletHomeBinding3;
import app.databinding.WalletInvoiceDetailBindingImpl;
import app.databinding.WalletKycBinding;
import app.databinding.WalletTransactionBinding;
import app.databinding.WalletTransactionBinding2;
import app.databinding.WalletTransactionDetailBinding;
import app.databinding.WalletVerifyPhoneBinding;
import app.databinding.WalletWithdrawCryptoBinding;
import app.databinding.WithdrawCryptoBinding;
import app.databinding.WithdrawCryptoSuccessBinding;
import app.databinding.WithdrawSuccessBinding;
import app.databinding.WithdrawTomanBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is the static layoutCodes table, so every instance answers the same way. The table and
 * the switch cases in the four helpers must agree. An internal id with no case makes getDataBinder
 * return null. A case with no table entry is never reached from getDataBinder, because the helpers
 * receive only ids read from the table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // maps layout resource ids to internal ids 1..175
  public static final SparseIntArray layoutCodes = new SparseIntArray(175);

  static {
    // Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key. getLayoutId
    // and both getDataBinder overloads treat 0 as "not in this table", so a real layout stored
    // under 0 could not be told apart from an unknown one. Class initialization runs this block
    // before any method can read the table.
    layoutCodes.put(R.layout.activity_home, 1);
    // Keys are the generated R.layout constants, so their numeric values come from the resource
    // build. Only the values on the right are chosen here, and each must equal the case label that
    // builds this layout's binding in one of the helpers below.
    layoutCodes.put(R.layout.activity_main, 2);
    // activity_user_auth gets 3, and createBinding1To50 builds a FragmentContainerBinding2 for
    // that number. A layout name and its binding class name need not look alike; the pairing
    // exists only through this number and that case.
    layoutCodes.put(R.layout.activity_user_auth, 3);
    // Each value is used once. If two layouts shared a number, both would reach the same case, and
    // that case's tag literal would reject one of them with an IllegalArgumentException.
    layoutCodes.put(R.layout.bank_account_item, 4);
    layoutCodes.put(R.layout.bottom_sheet_fragment_confirm_p2p_limit_order, 5);
    layoutCodes.put(R.layout.bottom_sheet_fragment_confirm_p2p_market_order, 6);
    layoutCodes.put(R.layout.bottom_sheet_fragment_p2p_info, 7);
    layoutCodes.put(R.layout.bottom_sheet_fragment_p2p_market, 8);
    layoutCodes.put(R.layout.bottom_sheet_fragment_select_p2p_type, 9);
    layoutCodes.put(R.layout.bottom_sheet_orderbook_selection_type, 10);
    layoutCodes.put(R.layout.bottom_sheet_warning_price, 11);
    layoutCodes.put(R.layout.complete_level_one, 12);
    layoutCodes.put(R.layout.complete_level_two_address, 13);
    layoutCodes.put(R.layout.complete_level_two_guide, 14);
    layoutCodes.put(R.layout.complete_level_two_pic, 15);
    layoutCodes.put(R.layout.dialog_payment_account_list, 16);
    layoutCodes.put(R.layout.exchange_selector_item, 17);
    layoutCodes.put(R.layout.exchange_subselector_item, 18);
    layoutCodes.put(R.layout.fragment_add_card_number, 19);
    layoutCodes.put(R.layout.fragment_add_sheba, 20);
    layoutCodes.put(R.layout.fragment_authorizaition_error_dialog, 21);
    layoutCodes.put(R.layout.fragment_authorization_warning, 22);
    layoutCodes.put(R.layout.fragment_change_password, 23);
    layoutCodes.put(R.layout.fragment_dialog_asset_network, 24);
    layoutCodes.put(R.layout.fragment_dialog_sheba_cards, 25);
    layoutCodes.put(R.layout.fragment_dialog_user_cardsbank, 26);
    layoutCodes.put(R.layout.fragment_edit_card_number, 27);
    layoutCodes.put(R.layout.fragment_edit_phone_number, 28);
    layoutCodes.put(R.layout.fragment_email_auth, 29);
    layoutCodes.put(R.layout.fragment_error, 30);
    layoutCodes.put(R.layout.fragment_exchange_history_buy_detail, 31);
    layoutCodes.put(R.layout.fragment_exchange_history_container, 32);
    layoutCodes.put(R.layout.fragment_exchange_history_sell_detail, 33);
    layoutCodes.put(R.layout.fragment_exchange_history_trade_detail, 34);
    layoutCodes.put(R.layout.fragment_exchange_trade, 35);
    layoutCodes.put(R.layout.fragment_forget_password_otp, 36);
    layoutCodes.put(R.layout.fragment_forget_password_phone_number, 37);
    // The key is the resource constant exactly as declared. getLayoutId can therefore resolve it
    // only from a tag spelled the same way, "layout/fragment_ga_downlaod_0", and the case for 38
    // compares against that same text.
    layoutCodes.put(R.layout.fragment_ga_downlaod, 38);
    layoutCodes.put(R.layout.fragment_generate_ga_qr_code, 39);
    layoutCodes.put(R.layout.fragment_geo_error_dialog, 40);
    layoutCodes.put(R.layout.fragment_google_auth, 41);
    layoutCodes.put(R.layout.fragment_history_crypto_deposit, 42);
    layoutCodes.put(R.layout.fragment_history_crypto_withdraw, 43);
    layoutCodes.put(R.layout.fragment_history_details, 44);
    layoutCodes.put(R.layout.fragment_history_toman_deposit, 45);
    layoutCodes.put(R.layout.fragment_history_toman_withdraw, 46);
    layoutCodes.put(R.layout.fragment_home_pick_asset, 47);
    layoutCodes.put(R.layout.fragment_invoice_container, 48);
    layoutCodes.put(R.layout.fragment_invoice_crypto_deposit_detail, 49);
    // 50 is the last id of the first block: (50 - 1) / 50 = 0 sends it to createBinding1To50. The
    // next entry's 51 gives (51 - 1) / 50 = 1 and goes to the second helper.
    layoutCodes.put(R.layout.fragment_invoice_crypto_list, 50);
    layoutCodes.put(R.layout.fragment_invoice_crypto_withdraw_detail, 51);
    layoutCodes.put(R.layout.fragment_invoice_toman_deposit_detail, 52);
    layoutCodes.put(R.layout.fragment_invoice_toman_deposit_list, 53);
    layoutCodes.put(R.layout.fragment_invoice_toman_withdraw_detail, 54);
    layoutCodes.put(R.layout.fragment_login, 55);
    layoutCodes.put(R.layout.fragment_market_details, 56);
    layoutCodes.put(R.layout.fragment_market_order_book, 57);
    layoutCodes.put(R.layout.fragment_market_order_history, 58);
    layoutCodes.put(R.layout.fragment_open_order, 59);
    layoutCodes.put(R.layout.fragment_order_history, 60);
    layoutCodes.put(R.layout.fragment_p2p_limit_form, 61);
    layoutCodes.put(R.layout.fragment_p2p_market_form, 62);
    layoutCodes.put(R.layout.fragment_p2p_market_list, 63);
    layoutCodes.put(R.layout.fragment_p2p_market_list_in_bottom_sheet, 64);
    layoutCodes.put(R.layout.fragment_p2p_trade, 65);
    layoutCodes.put(R.layout.fragment_phone_number_auth, 66);
    layoutCodes.put(R.layout.fragment_pick_asset, 67);
    layoutCodes.put(R.layout.fragment_pincode, 68);
    layoutCodes.put(R.layout.fragment_primary_exchange_asset, 69);
    layoutCodes.put(R.layout.fragment_profile_change_password, 70);
    layoutCodes.put(R.layout.fragment_profile_home, 71);
    layoutCodes.put(R.layout.fragment_profile_kyc, 72);
    layoutCodes.put(R.layout.fragment_profile_security_overview, 73);
    layoutCodes.put(R.layout.fragment_profile_verify_email, 74);
    layoutCodes.put(R.layout.fragment_profile_verify_ga, 75);
    layoutCodes.put(R.layout.fragment_profile_verify_sms, 76);
    layoutCodes.put(R.layout.fragment_qr_code_bottomsheet, 77);
    layoutCodes.put(R.layout.fragment_referral, 78);
    layoutCodes.put(R.layout.fragment_register, 79);
    layoutCodes.put(R.layout.fragment_secondary_exchange_asset, 80);
    layoutCodes.put(R.layout.fragment_security_enter_pincode, 81);
    layoutCodes.put(R.layout.fragment_select_address, 82);
    layoutCodes.put(R.layout.fragment_set_email, 83);
    layoutCodes.put(R.layout.fragment_setting_pin_code, 84);
    layoutCodes.put(R.layout.fragment_tips_message, 85);
    layoutCodes.put(R.layout.fragment_toman_deposit_pay_id, 86);
    // fragment_toman_deposit_pay_id_bottom_sheet is a separate resource from
    // fragment_toman_deposit_pay_id just above, with its own constant and its own number 87.
    // SparseIntArray keys are compared as whole ints, so similar names never share an entry.
    layoutCodes.put(R.layout.fragment_toman_deposit_pay_id_bottom_sheet, 87);
    layoutCodes.put(R.layout.fragment_toman_deposit_proccess, 88);
    layoutCodes.put(R.layout.fragment_toman_deposit_success, 89);
    layoutCodes.put(R.layout.fragment_toman_deposite_fail, 90);
    layoutCodes.put(R.layout.fragment_toman_withdraw_proccess, 91);
    layoutCodes.put(R.layout.fragment_toman_withdraw_success, 92);
    layoutCodes.put(R.layout.fragment_toman_withdraw_verifying, 93);
    layoutCodes.put(R.layout.fragment_trade_buy_checking, 94);
    layoutCodes.put(R.layout.fragment_trade_buy_toman, 95);
    layoutCodes.put(R.layout.fragment_trade_error, 96);
    layoutCodes.put(R.layout.fragment_trade_exchange_checking, 97);
    layoutCodes.put(R.layout.fragment_trade_sell_checking, 98);
    layoutCodes.put(R.layout.fragment_trade_sell_toman, 99);
    // 100 closes the second block, (100 - 1) / 50 = 1, so createBinding51To100 must keep a case
    // labelled 100.
    layoutCodes.put(R.layout.fragment_trade_tab_parent, 100);
    // 101 opens the third block: (101 - 1) / 50 = 2 selects createBinding101To150.
    layoutCodes.put(R.layout.fragment_trade_verify_buying, 101);
    layoutCodes.put(R.layout.fragment_trade_verify_exchanging, 102);
    layoutCodes.put(R.layout.fragment_trade_verify_selling, 103);
    layoutCodes.put(R.layout.fragment_update_dialog, 104);
    layoutCodes.put(R.layout.fragment_user_bank, 105);
    layoutCodes.put(R.layout.fragment_user_communication, 106);
    layoutCodes.put(R.layout.fragment_user_level_guide, 107);
    layoutCodes.put(R.layout.fragment_verify_email, 108);
    layoutCodes.put(R.layout.fragment_verify_phone_number_otp, 109);
    layoutCodes.put(R.layout.fragment_wallet_crypto_deposit_fail, 110);
    layoutCodes.put(R.layout.fragment_wallet_crypto_deposit_info, 111);
    layoutCodes.put(R.layout.fragment_wallet_crypto_deposite, 112);
    layoutCodes.put(R.layout.fragment_wallet_crypto_deposite_success, 113);
    layoutCodes.put(R.layout.fragment_wallet_crypto_transactions, 114);
    layoutCodes.put(R.layout.fragment_wallet_crypto_withdraw, 115);
    layoutCodes.put(R.layout.fragment_wallet_crypto_withdraw_overview, 116);
    layoutCodes.put(R.layout.fragment_wallet_crypto_withdraw_success, 117);
    layoutCodes.put(R.layout.fragment_wallet_home, 118);
    layoutCodes.put(R.layout.fragment_wallet_pick_asset, 119);
    layoutCodes.put(R.layout.fragment_wallet_toman_transactions, 120);
    layoutCodes.put(R.layout.fragment_wallet_verify_email, 121);
    layoutCodes.put(R.layout.fragment_wallet_verify_ga, 122);
    layoutCodes.put(R.layout.fragment_wallet_verify_phone_number, 123);
    layoutCodes.put(R.layout.item_asset_network, 124);
    layoutCodes.put(R.layout.item_bank_card, 125);
    layoutCodes.put(R.layout.item_city, 126);
    layoutCodes.put(R.layout.item_deposit_open_transaction, 127);
    layoutCodes.put(R.layout.item_exchange_history_buy, 128);
    layoutCodes.put(R.layout.item_exchange_history_sell, 129);
    layoutCodes.put(R.layout.item_exchange_history_trade, 130);
    layoutCodes.put(R.layout.item_home_asset, 131);
    layoutCodes.put(R.layout.item_invoice_code, 132);
    layoutCodes.put(R.layout.item_invoice_crypto_deposit, 133);
    layoutCodes.put(R.layout.item_invoice_crypto_withdraw, 134);
    layoutCodes.put(R.layout.item_level_one_error, 135);
    layoutCodes.put(R.layout.item_market_history_order, 136);
    layoutCodes.put(R.layout.item_otc_market, 137);
    layoutCodes.put(R.layout.item_p2p_market_list, 138);
    layoutCodes.put(R.layout.item_profile_card_bank, 139);
    layoutCodes.put(R.layout.item_profile_setting, 140);
    layoutCodes.put(R.layout.item_province, 141);
    layoutCodes.put(R.layout.item_sheba, 142);
    layoutCodes.put(R.layout.item_sheba_profile, 143);
    layoutCodes.put(R.layout.item_toman_history_transaction, 144);
    layoutCodes.put(R.layout.item_update_info, 145);
    layoutCodes.put(R.layout.item_wallet_transaction_history_toman, 146);
    layoutCodes.put(R.layout.item_wallet_transaction_loading, 147);
    layoutCodes.put(R.layout.item_wallet_user_assets, 148);
    layoutCodes.put(R.layout.layout_asset_selector, 149);
    layoutCodes.put(R.layout.layout_deposit_guide, 150);
    // 151 starts the last block: (151 - 1) / 50 = 3 routes it to createBinding151To175.
    layoutCodes.put(R.layout.layout_empty_list, 151);
    layoutCodes.put(R.layout.layout_empty_list_no_shape, 152);
    layoutCodes.put(R.layout.layout_error_blue, 153);
    layoutCodes.put(R.layout.layout_error_red, 154);
    layoutCodes.put(R.layout.layout_error_yellow, 155);
    layoutCodes.put(R.layout.layout_kyc_error, 156);
    layoutCodes.put(R.layout.layout_kyc_permissions, 157);
    layoutCodes.put(R.layout.layout_kyc_requirements, 158);
    layoutCodes.put(R.layout.layout_list_footer, 159);
    layoutCodes.put(R.layout.layout_loading_primary_button, 160);
    layoutCodes.put(R.layout.layout_no_internet_connection, 161);
    layoutCodes.put(R.layout.layout_order_not_found, 162);
    layoutCodes.put(R.layout.layout_search_view, 163);
    layoutCodes.put(R.layout.layout_tag_warning, 164);
    layoutCodes.put(R.layout.layout_toolbar_market_detail, 165);
    layoutCodes.put(R.layout.layout_toolbar_market_selector, 166);
    layoutCodes.put(R.layout.layout_toolbar_with_back_button, 167);
    layoutCodes.put(R.layout.layout_toolbar_with_filter, 168);
    layoutCodes.put(R.layout.layout_user_level, 169);
    layoutCodes.put(R.layout.layout_waiting_accept_kyc, 170);
    layoutCodes.put(R.layout.on_identity_card_image_click, 171);
    layoutCodes.put(R.layout.resend_btn, 172);
    layoutCodes.put(R.layout.submit_button, 173);
    layoutCodes.put(R.layout.userbalance_subselector_item, 174);
    // 175 is the highest value and equals the initial capacity passed to the SparseIntArray
    // constructor; the array grows if more entries are put. A new layout given 176 would compute
    // (176 - 1) / 50 = 3 and reach createBinding151To175. That switch has no such case, so
    // getDataBinder would return null. Values from 201 up give group 4, which no branch in
    // getDataBinder handles.
    layoutCodes.put(R.layout.wallet_header, 175);
  }

  /**
   * The layout id for a root tag such as "layout/wallet_header_0", or 0 for a tag that names no
   * layout of this table.
   */
  @Override
  public int getLayoutId(String tag) {
    // All three checks must pass before any substring is taken. Since "layout/" and "_0" cannot
    // overlap, a tag that passes is at least 9 characters long, so the substring below cannot go
    // out of range. "layout/wallet_header_1" or a tag without the "layout/" prefix returns 0 here
    // without reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character prefix and the 2-character suffix and reads that public static int
      // from R.layout. For "layout/wallet_header_0" (length 22), substring(7, 20) gives
      // "wallet_header". getInt receives null because the field is static.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // Reflection finds every field of R.layout, including layouts that never appear in
      // layoutCodes. Checking the table keeps the answer to layouts this mapper can bind. An
      // unlisted resource gets 0 from SparseIntArray.get and so returns 0.
      return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for a name that is not a field of R.layout, and
      // IllegalAccessException, both extend ReflectiveOperationException and end here as 0, the
      // same answer as a malformed tag.
      return 0;
    }
  }

  /** The bindings' variable ids carry no names in this app, so there is none to give. */
  @Override
  public String convertBrIdToString(int localId) {
    // The answer is null for every localId, positive, zero or negative, so a caller asking this
    // mapper for a variable name gets no text for any id.
    return null;
  }

  /**
   * Returns a new list on every call. The mappers in it are consulted by the data binding runtime
   * besides this one, so layouts this class does not know, where it answers 0 or null, can still
   * be served by the listed mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the androidx library's base adapters mapper is created per call; nothing
    // is kept between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Takes a layout resource id, turns it into an internal id through layoutCodes, reads the root
   * view's tag and picks the helper for the id's block of 50. The helper compares the tag with the
   * exact "layout/<name>_0" string and either constructs the binding or throws. An unknown layout
   * id gives null and leaves the view untouched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a resource id that is not a key, which is how an unknown
    // layout is detected without a separate containment check.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only positive values are ever stored, so this test separates listed layouts (1 to 175) from
    // every other id.
    if(localizedLayoutId > 0) {
      // The tag is read only for listed layouts, so views of unknown layouts are never asked for
      // one. It is passed on unchanged and compared by equals in the helpers, never cast.
      final Object tag = view.getTag();
      // A listed layout with no tag fails here with a RuntimeException, before any helper runs.
      // That is why the helpers' "Received: " message never shows null when reached through this
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 internal ids, which start at 1
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked cases: internal id 1 gives 0 / 50 = 0 and internal id 50 gives 49 / 50 = 0, both
      // here. Internal id 51 gives 50 / 50 = 1 and goes to the next branch, and 175 gives 174 / 50
      // = 3.
      if (groupIndex == 0) {
        return createBinding1To50(component, view, localizedLayoutId, tag);
      }
      // Group 1 covers internal ids 51 to 100, for example 75 gives 74 / 50 = 1.
      if (groupIndex == 1) {
        return createBinding51To100(component, view, localizedLayoutId, tag);
      }
      // Group 2 covers internal ids 101 to 150, for example 150 gives 149 / 50 = 2.
      if (groupIndex == 2) {
        return createBinding101To150(component, view, localizedLayoutId, tag);
      }
      // Group 3 covers 151 to 200 arithmetically, but the table stops at 175, so every id that
      // reaches this helper today has a case there.
      if (groupIndex == 3) {
        return createBinding151To175(component, view, localizedLayoutId, tag);
      }
    }
    // With the current table, groupIndex is always 0 to 3 for a listed layout and each helper has
    // a case for each listed id. This return is therefore reached only for layout ids absent from
    // layoutCodes.
    return null;
  }

  /**
   * The overload for several root views checks the array and the first view's tag for listed
   * layouts and returns null after those checks, so no layout in this table gets a binding through
   * it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so indexing the first element below
    // cannot fail for length 0.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-for-absent lookup as the single-view overload decides whether any tag check
    // happens.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A listed layout whose first view has no tag throws, matching the single-view overload's
        // behaviour for a null tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here with null, listed layout or not.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts exactly one tag string, constructs a new
   * binding from the component and view, and throws IllegalArgumentException naming the layout and
   * the received tag when the tag differs. Nothing is cached; each successful call returns a fresh
   * binding. Callers must pass the internal id from layoutCodes, not the resource id.
   */
  public final ViewDataBinding createBinding1To50(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 1 comes from the activity_home entry in layoutCodes.
      case  1: {
        // equals is called on the literal, so a tag that is not a String, or a null tag from a
        // direct caller, fails the comparison and leads to the IllegalArgumentException below
        // instead of a NullPointerException or ClassCastException.
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        // The message appends the received tag by string concatenation, which prints "null" for a
        // null tag. Through getDataBinder a null tag never gets this far, because that method
        // throws first.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // The constructed class is chosen by this case alone, so changing it here changes the
      // binding type that every inflation of activity_user_auth receives through this mapper.
      case  3: {
        if ("layout/activity_user_auth_0".equals(tag)) {
          return new FragmentContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_auth is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/bank_account_item_0".equals(tag)) {
          return new BankAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bank_account_item is invalid. Received: " + tag);
      }
      // Ids 5 and 6 are neighbouring confirm bottom sheets, yet each case builds its own class.
      // The exact tag literal stops a view inflated from one of them from being bound with the
      // other's class.
      case  5: {
        if ("layout/bottom_sheet_fragment_confirm_p2p_limit_order_0".equals(tag)) {
          return new FragmentLanvoNiaConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_fragment_confirm_p2p_limit_order is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/bottom_sheet_fragment_confirm_p2p_market_order_0".equals(tag)) {
          return new LanvoNiaConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_fragment_confirm_p2p_market_order is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/bottom_sheet_fragment_p2p_info_0".equals(tag)) {
          return new DialogSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_fragment_p2p_info is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/bottom_sheet_fragment_p2p_market_0".equals(tag)) {
          return new MarketSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_fragment_p2p_market is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/bottom_sheet_fragment_select_p2p_type_0".equals(tag)) {
          return new CheckableOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_fragment_select_p2p_type is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/bottom_sheet_orderbook_selection_type_0".equals(tag)) {
          return new P2pTradeTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_orderbook_selection_type is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/bottom_sheet_warning_price_0".equals(tag)) {
          return new DialogConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_warning_price is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/complete_level_one_0".equals(tag)) {
          return new KycIdentityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for complete_level_one is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/complete_level_two_address_0".equals(tag)) {
          return new WalletKycBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for complete_level_two_address is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/complete_level_two_guide_0".equals(tag)) {
          return new KycSelfieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for complete_level_two_guide is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/complete_level_two_pic_0".equals(tag)) {
          return new KycStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for complete_level_two_pic is invalid. Received: " + tag);
      }
      // Only the exact text "layout/dialog_payment_account_list_0" passes. Any other tag string,
      // even one naming the same layout in another form, throws here.
      case  16: {
        if ("layout/dialog_payment_account_list_0".equals(tag)) {
          return new UserCardsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_account_list is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/exchange_selector_item_0".equals(tag)) {
          return new ExchangeSelectorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exchange_selector_item is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/exchange_subselector_item_0".equals(tag)) {
          return new UserBalanceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exchange_subselector_item is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_add_card_number_0".equals(tag)) {
          return new AddCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_card_number is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_add_sheba_0".equals(tag)) {
          return new ShebaAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_sheba is invalid. Received: " + tag);
      }
      // The literal repeats the resource name character for character, because getLayoutId turns
      // the same text back into an R.layout field name. Changing the text in only one of the two
      // places would break either the lookup or this check.
      case  21: {
        if ("layout/fragment_authorizaition_error_dialog_0".equals(tag)) {
          return new AuthorizationErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authorizaition_error_dialog is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_authorization_warning_0".equals(tag)) {
          return new AuthWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authorization_warning is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new PasswordFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_dialog_asset_network_0".equals(tag)) {
          return new AssetNetworkListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_asset_network is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_dialog_sheba_cards_0".equals(tag)) {
          return new UserShebaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_sheba_cards is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_dialog_user_cardsbank_0".equals(tag)) {
          return new UserCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_user_cardsbank is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_edit_card_number_0".equals(tag)) {
          return new EditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_card_number is invalid. Received: " + tag);
      }
      // Ids 28 and 36 build two classes with similar names, VerifyPhoneBindingImpl here and
      // VerifyPhoneBinding under 36. Swapping the two cases would hand each layout the other's
      // binding.
      case  28: {
        if ("layout/fragment_edit_phone_number_0".equals(tag)) {
          return new VerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_phone_number is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_email_auth_0".equals(tag)) {
          return new EmailVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_auth is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_error_0".equals(tag)) {
          return new ConnectionErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_exchange_history_buy_detail_0".equals(tag)) {
          return new WalletHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_history_buy_detail is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_exchange_history_container_0".equals(tag)) {
          return new ExchangeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_history_container is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_exchange_history_sell_detail_0".equals(tag)) {
          return new ExchangeHistoryBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_history_sell_detail is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_exchange_history_trade_detail_0".equals(tag)) {
          return new ExchangeHistoryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_history_trade_detail is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_exchange_trade_0".equals(tag)) {
          return new TradeExchangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_trade is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_forget_password_otp_0".equals(tag)) {
          return new VerifyPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password_otp is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_forget_password_phone_number_0".equals(tag)) {
          return new PhoneVerifyScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password_phone_number is invalid. Received: " + tag);
      }
      // Id 38 is reached only for a view whose tag carries the same spelling as the R.layout
      // constant used for its table entry.
      case  38: {
        if ("layout/fragment_ga_downlaod_0".equals(tag)) {
          return new MfaSegmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ga_downlaod is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_generate_ga_qr_code_0".equals(tag)) {
          return new GoogleAuthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generate_ga_qr_code is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_geo_error_dialog_0".equals(tag)) {
          return new GeoErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geo_error_dialog is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_google_auth_0".equals(tag)) {
          return new GoogleAuthBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_auth is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_history_crypto_deposit_0".equals(tag)) {
          return new DepositCryptoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_crypto_deposit is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_history_crypto_withdraw_0".equals(tag)) {
          return new CryptoWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_crypto_withdraw is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_history_details_0".equals(tag)) {
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_details is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_history_toman_deposit_0".equals(tag)) {
          return new DepositListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_toman_deposit is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_history_toman_withdraw_0".equals(tag)) {
          return new FragmentWithdrawTomanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_toman_withdraw is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_home_pick_asset_0".equals(tag)) {
          return new HomeSubselectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pick_asset is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_invoice_container_0".equals(tag)) {
          return new InvoiceHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_container is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_invoice_crypto_deposit_detail_0".equals(tag)) {
          return new InvoiceCryptoDepositBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_crypto_deposit_detail is invalid. Received: " + tag);
      }
      // 50 is the highest id this helper handles: (50 - 1) / 50 = 0 routes it here, while 51
      // already goes to createBinding51To100.
      case  50: {
        if ("layout/fragment_invoice_crypto_list_0".equals(tag)) {
          return new HistoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_crypto_list is invalid. Received: " + tag);
      }
      // Reached only when this helper is called directly with an id outside 1 to 50, because
      // getDataBinder derives the helper from the same id. The null passes through getDataBinder
      // unchanged.
      default:
        return null;
    }
  }

  /**
   * Handles internal ids 51 to 100 with the same pattern: exact tag match, then a new binding,
   * otherwise IllegalArgumentException. getDataBinder calls it when (id - 1) / 50 is 1.
   */
  public final ViewDataBinding createBinding51To100(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first id of this block, since (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/fragment_invoice_crypto_withdraw_detail_0".equals(tag)) {
          return new InvoiceCryptoWithdrawBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_crypto_withdraw_detail is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_invoice_toman_deposit_detail_0".equals(tag)) {
          return new WalletHistoryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_toman_deposit_detail is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_invoice_toman_deposit_list_0".equals(tag)) {
          return new DepositTomanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_toman_deposit_list is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_invoice_toman_withdraw_detail_0".equals(tag)) {
          return new WalletInvoiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_toman_withdraw_detail is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // Id 56 comes from fragment_market_details. An inflated view carrying any other tag,
      // including another layout's valid tag, throws instead of being bound with
      // MarketDetailBindingImpl.
      case  56: {
        if ("layout/fragment_market_details_0".equals(tag)) {
          return new MarketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_details is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_market_order_book_0".equals(tag)) {
          return new OrderBookBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_order_book is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_market_order_history_0".equals(tag)) {
          return new OrderBookBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_order_history is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_open_order_0".equals(tag)) {
          return new OpenOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_order is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_order_history_0".equals(tag)) {
          return new FragmentOrderHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_p2p_limit_form_0".equals(tag)) {
          return new LanvoNiaFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p2p_limit_form is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_p2p_market_form_0".equals(tag)) {
          return new TradeAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p2p_market_form is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_p2p_market_list_0".equals(tag)) {
          return new P2pMarketListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p2p_market_list is invalid. Received: " + tag);
      }
      // fragment_p2p_market_list_in_bottom_sheet and fragment_p2p_market_list under 63 are
      // separate resources. equals needs the whole string, so "layout/fragment_p2p_market_list_0"
      // does not satisfy this case even though the names share a prefix.
      case  64: {
        if ("layout/fragment_p2p_market_list_in_bottom_sheet_0".equals(tag)) {
          return new P2pMarketScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p2p_market_list_in_bottom_sheet is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_p2p_trade_0".equals(tag)) {
          return new P2pMarketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p2p_trade is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_phone_number_auth_0".equals(tag)) {
          return new PhoneVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_auth is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_pick_asset_0".equals(tag)) {
          return new FragmentTradeSubselectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pick_asset is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_pincode_0".equals(tag)) {
          return new PinCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pincode is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_primary_exchange_asset_0".equals(tag)) {
          return new TradeSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_primary_exchange_asset is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_profile_change_password_0".equals(tag)) {
          return new ChangePasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_change_password is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_profile_home_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_home is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_profile_kyc_0".equals(tag)) {
          return new KycLevelsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_kyc is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_profile_security_overview_0".equals(tag)) {
          return new ProfileSecurityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_security_overview is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_profile_verify_email_0".equals(tag)) {
          return new MfaEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_verify_email is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_profile_verify_ga_0".equals(tag)) {
          return new GaVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_verify_ga is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_profile_verify_sms_0".equals(tag)) {
          return new SmsVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_verify_sms is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_qr_code_bottomsheet_0".equals(tag)) {
          return new NetworkQrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code_bottomsheet is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_referral_0".equals(tag)) {
          return new FragmentReferralBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new RegisterFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_secondary_exchange_asset_0".equals(tag)) {
          return new TradeSubselectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_secondary_exchange_asset is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_security_enter_pincode_0".equals(tag)) {
          return new PinCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_enter_pincode is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_select_address_0".equals(tag)) {
          return new AddressSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_address is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_set_email_0".equals(tag)) {
          return new WalletFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_email is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_setting_pin_code_0".equals(tag)) {
          return new PinOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_pin_code is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_tips_message_0".equals(tag)) {
          return new TipsMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_message is invalid. Received: " + tag);
      }
      // Id 86 builds BankAccountBinding3, while id 4 (bank_account_item) builds
      // BankAccountBinding. The two layouts are kept apart only by their numbers and tag literals.
      case  86: {
        if ("layout/fragment_toman_deposit_pay_id_0".equals(tag)) {
          return new BankAccountBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toman_deposit_pay_id is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_toman_deposit_pay_id_bottom_sheet_0".equals(tag)) {
          return new PayIdWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toman_deposit_pay_id_bottom_sheet is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_toman_deposit_proccess_0".equals(tag)) {
          return new DepositTomanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toman_deposit_proccess is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_toman_deposit_success_0".equals(tag)) {
          return new TomanHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toman_deposit_success is invalid. Received: " + tag);
      }
      // The literal keeps the resource's own spelling, "deposite", which is also what getLayoutId
      // needs in order to find the R.layout field from this tag.
      case  90: {
        if ("layout/fragment_toman_deposite_fail_0".equals(tag)) {
          return new TomanDepositFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toman_deposite_fail is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_toman_withdraw_proccess_0".equals(tag)) {
          return new WithdrawTomanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toman_withdraw_proccess is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_toman_withdraw_success_0".equals(tag)) {
          return new WithdrawSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toman_withdraw_success is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_toman_withdraw_verifying_0".equals(tag)) {
          return new CardNumberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toman_withdraw_verifying is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_trade_buy_checking_0".equals(tag)) {
          return new BuyAssetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_buy_checking is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_trade_buy_toman_0".equals(tag)) {
          return new TradeSellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_buy_toman is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_trade_error_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_error is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_trade_exchange_checking_0".equals(tag)) {
          return new CryptoOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_exchange_checking is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_trade_sell_checking_0".equals(tag)) {
          return new SellAssetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_sell_checking is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_trade_sell_toman_0".equals(tag)) {
          return new OtcTradeBuyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_sell_toman is invalid. Received: " + tag);
      }
      // 100 is this block's last id, (100 - 1) / 50 = 1. Moving it to another helper without
      // changing the division would make getDataBinder return null for it.
      case  100: {
        if ("layout/fragment_trade_tab_parent_0".equals(tag)) {
          return new TradeTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_tab_parent is invalid. Received: " + tag);
      }
      // Reached only for ids outside 51 to 100 passed in directly; getDataBinder never sends such
      // an id here.
      default:
        return null;
    }
  }

  /**
   * Handles internal ids 101 to 150, selected in getDataBinder by (id - 1) / 50 = 2. Like the
   * other helpers, it checks the exact root tag before constructing and throws
   * IllegalArgumentException on a mismatch.
   */
  public final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // 101 opens this block: (101 - 1) / 50 = 2.
      case  101: {
        if ("layout/fragment_trade_verify_buying_0".equals(tag)) {
          return new TradeResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_verify_buying is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_trade_verify_exchanging_0".equals(tag)) {
          return new TradeExchangeResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_verify_exchanging is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_trade_verify_selling_0".equals(tag)) {
          return new AssetTradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_verify_selling is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_update_dialog_0".equals(tag)) {
          return new UpdateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_dialog is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_user_bank_0".equals(tag)) {
          return new BankCardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_bank is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_user_communication_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_communication is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_user_level_guide_0".equals(tag)) {
          return new UserLevelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_level_guide is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_verify_email_0".equals(tag)) {
          return new CodeFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_verify_phone_number_otp_0".equals(tag)) {
          return new OtpInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_phone_number_otp is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_wallet_crypto_deposit_fail_0".equals(tag)) {
          return new WalletCryptoDepositFailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_crypto_deposit_fail is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_wallet_crypto_deposit_info_0".equals(tag)) {
          return new WalletCryptoDepositBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_crypto_deposit_info is invalid. Received: " + tag);
      }
      // fragment_wallet_crypto_deposite (112) and fragment_wallet_crypto_deposite_success (113)
      // differ only by a suffix. Exact equals keeps the shorter tag from matching the longer
      // layout's case and the reverse.
      case  112: {
        if ("layout/fragment_wallet_crypto_deposite_0".equals(tag)) {
          return new CryptoDepositBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_crypto_deposite is invalid. Received: " + tag);
      }
      // Id 113 builds CryptoDepositFailBinding. Whatever the class names suggest, only this case
      // decides which class this layout gets.
      case  113: {
        if ("layout/fragment_wallet_crypto_deposite_success_0".equals(tag)) {
          return new CryptoDepositFailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_crypto_deposite_success is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_wallet_crypto_transactions_0".equals(tag)) {
          return new WalletHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_crypto_transactions is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_wallet_crypto_withdraw_0".equals(tag)) {
          return new WalletWithdrawCryptoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_crypto_withdraw is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_wallet_crypto_withdraw_overview_0".equals(tag)) {
          return new WithdrawCryptoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_crypto_withdraw_overview is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_wallet_crypto_withdraw_success_0".equals(tag)) {
          return new WithdrawCryptoSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_crypto_withdraw_success is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_wallet_home_0".equals(tag)) {
          return new WalletHomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_home is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_wallet_pick_asset_0".equals(tag)) {
          return new AssetPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_pick_asset is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_wallet_toman_transactions_0".equals(tag)) {
          return new WalletHomeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_toman_transactions is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_wallet_verify_email_0".equals(tag)) {
          return new EmailVerifyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_verify_email is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_wallet_verify_ga_0".equals(tag)) {
          return new VerifyGaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_verify_ga is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_wallet_verify_phone_number_0".equals(tag)) {
          return new WalletVerifyPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_verify_phone_number is invalid. Received: " + tag);
      }
      // Id 124 is an item layout. Each call constructs a new binding, so every inflated row gets
      // its own instance.
      case  124: {
        if ("layout/item_asset_network_0".equals(tag)) {
          return new NetworkItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_asset_network is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_bank_card_0".equals(tag)) {
          return new CardNumberBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_card is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_city_0".equals(tag)) {
          return new CityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_deposit_open_transaction_0".equals(tag)) {
          return new CryptoDepositHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_open_transaction is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/item_exchange_history_buy_0".equals(tag)) {
          return new ItemExchangeHistoryBuyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_history_buy is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_exchange_history_sell_0".equals(tag)) {
          return new ExchangeHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_history_sell is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_exchange_history_trade_0".equals(tag)) {
          return new ExchangeHistoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_history_trade is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/item_home_asset_0".equals(tag)) {
          return new AssetCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_asset is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/item_invoice_code_0".equals(tag)) {
          return new InvoiceCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_code is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_invoice_crypto_deposit_0".equals(tag)) {
          return new WalletTransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_crypto_deposit is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_invoice_crypto_withdraw_0".equals(tag)) {
          return new WalletTransactionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_crypto_withdraw is invalid. Received: " + tag);
      }
      // Id 135 builds RejectionReasonBindingImpl for item_level_one_error; the tag literal and the
      // class must change together when the layout is renamed.
      case  135: {
        if ("layout/item_level_one_error_0".equals(tag)) {
          return new RejectionReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_level_one_error is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_market_history_order_0".equals(tag)) {
          return new AggTradeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_history_order is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_otc_market_0".equals(tag)) {
          return new MarketPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_otc_market is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_p2p_market_list_0".equals(tag)) {
          return new ItemMarketSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_p2p_market_list is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_profile_card_bank_0".equals(tag)) {
          return new CardNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_card_bank is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_profile_setting_0".equals(tag)) {
          return new IconLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_setting is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_province_0".equals(tag)) {
          return new ProvinceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_province is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_sheba_0".equals(tag)) {
          return new CardNumberItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sheba is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_sheba_profile_0".equals(tag)) {
          return new CardNumberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sheba_profile is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_toman_history_transaction_0".equals(tag)) {
          return new WalletTransactionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toman_history_transaction is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_update_info_0".equals(tag)) {
          return new UpdateInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_info is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/item_wallet_transaction_history_toman_0".equals(tag)) {
          return new WalletHistoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_transaction_history_toman is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_wallet_transaction_loading_0".equals(tag)) {
          return new VisibilityRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_transaction_loading is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_wallet_user_assets_0".equals(tag)) {
          return new WalletAssetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_user_assets is invalid. Received: " + tag);
      }
      // Id 149 comes from layout_asset_selector, the second-to-last entry in this block.
      case  149: {
        if ("layout/layout_asset_selector_0".equals(tag)) {
          return new IconTitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_selector is invalid. Received: " + tag);
      }
      // 150 is this helper's highest id: (150 - 1) / 50 = 2, while 151 already gives 3.
      case  150: {
        if ("layout/layout_deposit_guide_0".equals(tag)) {
          return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deposit_guide is invalid. Received: " + tag);
      }
      // Reached only for ids outside 101 to 150 passed in directly, never through getDataBinder
      // with the current table.
      default:
        return null;
    }
  }

  /**
   * Handles internal ids 151 to 175, selected by (id - 1) / 50 = 3. That arithmetic would also
   * route 176 to 200 here, where the default answers null. A new table entry in that range
   * therefore needs a case added to this switch.
   */
  public final ViewDataBinding createBinding151To175(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // 151 is the first id of the last block: (151 - 1) / 50 = 3.
      case  151: {
        if ("layout/layout_empty_list_0".equals(tag)) {
          return new EmptyListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_list is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/layout_empty_list_no_shape_0".equals(tag)) {
          return new BooleanVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_list_no_shape is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/layout_error_blue_0".equals(tag)) {
          return new LayoutErrorBlueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_blue is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/layout_error_red_0".equals(tag)) {
          return new LayoutErrorRedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_red is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/layout_error_yellow_0".equals(tag)) {
          return new LayoutErrorYellowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_yellow is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/layout_kyc_error_0".equals(tag)) {
          return new ItemErrorMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kyc_error is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/layout_kyc_permissions_0".equals(tag)) {
          return new CardStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kyc_permissions is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/layout_kyc_requirements_0".equals(tag)) {
          return new IconTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kyc_requirements is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/layout_list_footer_0".equals(tag)) {
          return new RetryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_footer is invalid. Received: " + tag);
      }
      // Id 160 builds ButtonProgressBinding2, and id 172 builds ButtonProgressBinding for
      // resend_btn. The numbers, not the class names, decide which of the two a layout receives.
      case  160: {
        if ("layout/layout_loading_primary_button_0".equals(tag)) {
          return new ButtonProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_primary_button is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/layout_no_internet_connection_0".equals(tag)) {
          return new RetryButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_internet_connection is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/layout_order_not_found_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_not_found is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/layout_search_view_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_view is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/layout_tag_warning_0".equals(tag)) {
          return new FlagRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_warning is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/layout_toolbar_market_detail_0".equals(tag)) {
          return new MarketItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_market_detail is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/layout_toolbar_market_selector_0".equals(tag)) {
          return new MarketInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_market_selector is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/layout_toolbar_with_back_button_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_with_back_button is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/layout_toolbar_with_filter_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_with_filter is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/layout_user_level_0".equals(tag)) {
          return new LayoutUserLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_level is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/layout_waiting_accept_kyc_0".equals(tag)) {
          return new LayoutWaitingAcceptKycBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_waiting_accept_kyc is invalid. Received: " + tag);
      }
      // Id 171 comes from on_identity_card_image_click; its tag, like every other, must end in
      // "_0" to pass both this check and getLayoutId.
      case  171: {
        if ("layout/on_identity_card_image_click_0".equals(tag)) {
          return new HistoryBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for on_identity_card_image_click is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/resend_btn_0".equals(tag)) {
          return new ButtonProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for resend_btn is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/submit_button_0".equals(tag)) {
          return new LoadingButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for submit_button is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/userbalance_subselector_item_0".equals(tag)) {
          return new BalanceSubSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for userbalance_subselector_item is invalid. Received: " + tag);
      }
      // 175 is the highest value in layoutCodes, so this is the last case that any current table
      // entry reaches.
      case  175: {
        if ("layout/wallet_header_0".equals(tag)) {
          return new ToolbarWithTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_header is invalid. Received: " + tag);
      }
      // Reached only for ids 176 to 200 from getDataBinder if the table gains such entries without
      // matching cases, or for other ids passed in directly. Either way, getDataBinder then
      // returns null.
      default:
        return null;
    }
  }
}
