/*
 * A fixed table that maps six-digit card-number prefixes to a bank's Persian and English names, a
 * Sheba code and an icon resource name. Some banks appear under several prefixes, each as its own
 * BankItem with the same names, code and icon. The list is only declared here, in table order,
 * with no lookup logic, so matching a prefix to an entry is left to callers. Most Sheba codes are
 * three-digit strings, but a few entries store the full six-digit prefix in that field instead.
 */
package com.cyvatro.rabex.util

import androidx.annotation.Keep

/**
 * Keeps this class and its members from being stripped or renamed when the build shrinks code, so
 * the table stays reachable by its declared names.
 */
@Keep
class CardNumberData {
    /**
     * The list sits in the companion object, so it is read as CardNumberData.cardBankItems without
     * creating an instance. It is built once, when the class is first initialised.
     */
    companion object {

        // Card number prefixes with the bank's Persian and English names, Sheba code and icon name
        val cardBankItems = listOf(
            BankItem("تجارت", "tejarat", 627353, "018", "ic_bank_tejarat"),
            BankItem("تجارت", "tejarat", 585983, "018", "ic_bank_tejarat"),
            BankItem("صادرات", "saderat", 603769, "019", "ic_bank_saderat"),
            BankItem("سپه", "sepah", 589210, "015", "ic_bank_sepah"),
            BankItem("رفاه‌کارگران", "refah kargaran", 589463, "013", "ic_bank_refah"),
            BankItem("ملت", "mellat", 610433, "012", "ic_bank_mellat"),
            BankItem("حکمت ایرانیان", "hekmat iranian", 636949, "065", "ic_bank_hekmat"),
            BankItem("گردشگری", "Gardeshgari", 505416, "064", "ic_bank_gardeshgari"),
            BankItem("قوامین", "ghavamin", 639599, "052", "ic_bank_ghavamin"),
            BankItem("آینده", "ayandeh", 636214, "062", "ic_bank_ayandeh"),
            BankItem("توسعه‌صادرات", "tosesaderat", 627648, "020", "ic_bank_tosee_saderat"),
            BankItem("توسعه‌صادرات", "tosesaderat", 207177, "020", "ic_bank_tosee_saderat"),
            BankItem("صنعت‌و‌معدن", "sanatmadan", 277961, "011", "ic_bank_sanat_madan"),
            BankItem("کشاورزی", "Keshavarzi", 603770, "016", "ic_bank_keshavarzi"),
            BankItem("کشاورزی", "Keshavarzi", 639217, "016", "ic_bank_keshavarzi"),
            BankItem("مسکن", "maskan", 628023, "014", "ic_bank_maskan"),
            BankItem("", "tosetavon", 502908, "022", "ic_bank_taavon_eslami"),
            BankItem("پست‌بانک", "postBank", 627760, "021", "ic_bank_postbank"),
            BankItem("رسالت", "resalat", 504172, "070", "ic_bank_resalat"),
            BankItem("ملی", "melli", 603799, "017", "ic_bank_melli"),
            BankItem("سپه", "sepah", 599210, "015", "ic_bank_sepah"),
            BankItem("ایران‌زمین", "iran zamin", 505785, "069", "ic_bank_iran_zamin"),
            BankItem("دی", "dey", 502938, "066", "ic_bank_dey"),
            BankItem("شهر", "shahr", 504706, "061", "ic_bank_shahr"),
            BankItem("شهر", "shahr", 502806, "061", "ic_bank_shahr"),
            BankItem("مرکزی", "markazi", 636795, "010", "ic_bank_markazi"),
            BankItem(
                "مهر‌اقتصاد",
                "mehr eghtesad",
                639370,
                "639370",
                "ic_bank_mehr_eghtesad"
            ),
            BankItem("توسعه", "tosee", 628157, "051", "ic_bank_tosee"),
            BankItem("کوثر", "kosar", 505801, "505801", "ic_bank_kosar"),
            BankItem("ملل", "mellal", 606256, "606256", "ic_bank_mellal"),
            BankItem("خاورمیانه", "khavarmianeh", 505809, "078", "ic_bank_khavar_mianeh"),
            BankItem("اقتصاد نوین", "Eghtesad novin", 627412, "055", "ic_bank_eghtesad_novin"),
            BankItem("پارسیان", "Parsian", 622106, "054", "ic_bank_parsian"),
            BankItem("پارسیان", "Parsian", 639194, "054", "ic_bank_parsian"),
            BankItem("پارسیان", "Parsian", 627884, "054", "ic_bank_parsian"),
            BankItem("کارآفرین", "Karafarin", 502910, "053", "ic_bank_karafarin"),
            BankItem("کارآفرین", "Karafarin", 627488, "053", "ic_bank_karafarin"),
            BankItem("سامان", "saman", 621986, "056", "ic_bank_saman"),
            BankItem("پاسارگاد", "passargad", 639347, "057", "ic_bank_passargad"),
            BankItem("پاسارگاد", "passargad", 502229, "057", "ic_bank_passargad"),
            BankItem("سینا", "sina", 639346, "059", "ic_bank_sina"),
            BankItem("سرمایه", "sarmaye", 639607, "058", "ic_bank_sarmaye"),
            BankItem("انصار", "ansar", 627381, "063", "ic_bank_sarmaye")
        )

    }

    /**
     * A plain class, not a data class, so two items with equal fields are still not equal and get
     * no value-based hashCode. cardNumber holds only the six-digit prefix as an Int. shebaNumber
     * is a String so leading zeros such as "018" survive. url holds an icon name like
     * "ic_bank_mellat", not a web address.
     */
    class BankItem(
        val faName: String,
        val enName: String,
        val cardNumber: Int,
        val shebaNumber: String,
        val url: String
    )
}
