/*
 * Enumerates every screen the app can name, giving each a display label and a flag for whether it
 * is a sub-step of a larger flow. Entries carry no behaviour. Callers read label and isSubStep
 * from the constant they hold, while name, ordinal, entries and valueOf come from Kotlin and
 * depend only on constant names and declaration order. Labels are free text and several repeat, so
 * going from a label back to a constant is not one-to-one. Constants are grouped by flow, and
 * several flows repeat the same step sequence as separate constants under different prefixes.
 */
package app.screens

/**
 * Contains list of all the screens.
 * [label] is user friendly name of the screen.
 */
enum class AppScreen(
    val label: String,
    val isSubStep: Boolean = false
) {
    /**
     * Declaration order fixes ordinal and the order of values(). LOGIN is ordinal 0 and LOGIN_ADD
     * is ordinal 1. Inserting a constant between them would make LOGIN_ADD 2 and shift every later
     * constant by one, so any code that stores or compares ordinals would then resolve to
     * different screens. Every constant here omits the second argument, so isSubStep takes its
     * default of false.
     */
    LOGIN("Login"),
    LOGIN_ADD("Login add"),
    /**
     * Only the labels carry the shared "Login" prefix here, not the constant names. SET_PIN_ENTRY,
     * PIN_CONFIRM and ONBOARDING_BIOMETRICS lack LOGIN_ in their names, so grouping by label text
     * and grouping by constant name give different sets.
     */
    SET_PIN_ENTRY("Login create pin"),
    PIN_CONFIRM("Login confirm pin"),
    ONBOARDING_BIOMETRICS("Login use biometric"),
    LOGIN_LOCATION_TRACKING("Login location tracking"),
    LOGIN_VERIFY_NEXT("Login verify next"),
    LOGIN_VERIFY_SMS("Login verify sms"),
    /**
     * valueOf resolves the constant name and never the label. valueOf("LOGIN_VERIFY_ROLLING_CODE")
     * returns this entry, but passing its label text throws IllegalArgumentException because no
     * constant has that name.
     */
    LOGIN_VERIFY_ROLLING_CODE("Login verify authenticator"),
    LOGIN_VERIFY_OTHER_WAY("Login verify other method"),
    LOGIN_VERIFY_SUCCESS("Login verify success"),
    AUTHENTICATOR_SPLASH("Login get authenticator"),
    LOGIN_PIN_ENTRY("Login pin entry"),
    LOGIN_PIN_ENTRY_TO_ADD_PROFILE("Enter PIN to add profile"),
    LOGIN_THUMB_ENTRY("Login thumb entry"),
    GOTO_AUTHENTICATOR("Login goto authenticator"),
    GOTO_AUTHENTICATOR_OTHER_DEVICE("Login authenticator other-device"),
    APP_REST("App reset"),
    INVALID_PROFILE("Invalid profile"),
    /**
     * Hard and soft lock each come in a MAC_ and a LOGIN_ variant, and each of the four has its
     * own label, so they can be told apart by label alone.
     */
    MAC_HARD_LOCK("Mac hard lock"),
    LOGIN_HARD_LOCK("Login hard lock"),
    MAC_SOFT_LOCK("Mac soft lock"),
    LOGIN_SOFT_LOCK("Login soft lock"),
    /**
     * The label need not echo the constant name. ACCOUNTS_LANDING reads "Accounts" and INSIGHTS
     * reads "Dashboard", so searching logs or output by label will not find the constant name.
     */
    ACCOUNTS_LANDING("Accounts"),
    INSIGHTS("Dashboard"),
    NOTIFICATIONS("Notifications"),
    APP_MENU("Menu"),
    DASHBOARD_BIRTHDAY("Dashboard birthday"),
    PROFILE("Profile overview"),

    /**
     * This label is the same text as UPDATE_ADDRESS's. Output keyed only on the label merges the
     * two screens, so anything that must tell them apart has to use the constant itself.
     */
    UPDATE_CONTACT_ADDRESS("Profile update address"),
    UPDATE_CONTACT_ADDRESS_TO_ACCOUNT("Profile update address account"),
    UPDATE_CONTACT_ADDRESS_SUCCESS("Profile update address success"),

    /**
     * The account address group follows the same shape as the contact address group above: a
     * selection screen, a TO_ACCOUNT screen, then a SUCCESS screen. Each screen is its own
     * constant, so changing one group leaves the other untouched.
     */
    UPDATE_ACCT_ADDRESS("Profile update address accounts"),
    UPDATE_ADDRESS("Profile update address"),
    UPDATE_ACCT_ADDRESS_TO_ACCOUNT("Profile update address mailing account"),
    UPDATE_ACCT_ADDRESS_SUCCESS("Profile update address mailing success"),

    /**
     * Primary email and account email repeat the address pattern, ending in an ACKNOWLEDGEMENT
     * screen instead of a SUCCESS screen. Both end screens have labels ending in "success".
     */
    UPDATE_PRIMARY_EMAIL("Profile update email-primary"),
    UPDATE_PRIMARY_EMAIL_TO_ACCOUNT("Profile update email primary account"),
    UPDATE_PRIMARY_EMAIL_ACKNOWLEDGEMENT("Profile update email primary success"),

    UPDATE_ACCT_EMAIL("Profile update email accounts"),
    UPDATE_EMAIL("Profile update email"),
    UPDATE_ACCT_EMAIL_TO_ACCOUNT("Profile update email account accounts"),
    UPDATE_ACCT_EMAIL_ACKNOWLEDGEMENT("Profile update email account success"),

    /**
     * Home and work phone each pair an entry screen with its ACKNOWLEDGEMENT screen. There is no
     * TO_ACCOUNT step, unlike the address and email groups.
     */
    UPDATE_HOME_PHONE("Profile update phone number"),
    UPDATE_HOME_PHONE_ACKNOWLEDGEMENT("Profile update phone number success"),
    UPDATE_WORK_PHONE("Profile update phone number work"),
    UPDATE_WORK_PHONE_ACKNOWLEDGEMENT("Profile update phone number work success"),

    /**
     * There is one contact-us screen per detail type: email, address and phone number. Each has a
     * distinct label.
     */
    UPDATE_EMAIL_CONTACT_US("Profile update email contact us"),
    UPDATE_ADDRESS_CONTACT_US("Profile update address contact us"),
    UPDATE_PHONE_NUMBER_CONTACT_US("Profile update phone number contact us"),

    UPDATE_ACCOUNT_CONTACT_DETAILS("Profile update account contact details"),
    UPDATE_ACCOUNT_USES_PRIMARY_EMAIL_ADDRESS("Profile update email uses primary email address"),

    QUICKVIEW_ACCOUNTS("Quick view accounts"),
    LANDING_LOGGED_OUT("Landing logged out"),
    ACCOUNT_NICKNAMES("Account nicknames"),
    ACCOUNT_CUSTOMISATION("Customise accounts"),

    /**
     * OPEN_ACCOUNT keeps the default false. The 21 constants from OPEN_PERSONAL_DETAILS through
     * OPEN_ACCOUNT_ALL_INFORMATION pass true, and they are the only entries in the whole enum that
     * do. Their labels are short lowercase fragments with no flow prefix.
     */
    OPEN_ACCOUNT("Open account"),
    /**
     * For example, OPEN_PERSONAL_DETAILS has isSubStep true and label "personal details".
     * TXN_OPEN_PERSONAL_DETAILS names the same step suffix but has isSubStep false and label "Open
     * account transaction personal details".
     */
    OPEN_PERSONAL_DETAILS("personal details", true),
    OPEN_VERIFY_IDENTITY("verify identity", true),
    OPEN_TFN("", true),
    OPEN_HOW_TO_FUND("how will fund", true),
    OPEN_ACCUMULATED_WEALTH("how accumulated wealth", true),
    OPEN_WHAT_PURPOSE("how will use", true),
    OPEN_CARD_ADDRESS_SEND("select address send card", true),
    OPEN_SINGLE_JOINT("open joint account", true),
    OPEN_EXISTING_CUSTOMER("existing customer", true),
    OPEN_EXISTING_ACCOUNT("existing accounts", true),
    OPEN_SELECT_ACCOUNT_HOLDER("select account holder", true),
    OPEN_LOOK_UP("look them up", true),
    OPEN_HOW_TO_COMPLETE("how to complete", true),
    OPEN_COMPLETE_APPLICATION("complete application", true),
    OPEN_CREATE_LOGIN("create login", true),
    OPEN_TAX_RESIDENT("tax resident", true),
    /**
     * The same three tax-residency steps recur as TXN_OPEN_, SAVINGS_OPEN_ and OPEN_TD_ constants.
     * Each is separate, so adding a step to this group does not add it to the other flows.
     */
    OPEN_SELECT_TAX_RESIDENT_COUNTRIES("select tax resident countries", true),
    OPEN_TAX_RESIDENT_COUNTRIES("tax resident countries", true),
    OPEN_EMPLOYMENT_STATUS("employment status", true),
    OPEN_ACCOUNT_WORK("your work", true),
    OPEN_ACCOUNT_ALL_INFORMATION("all information", true),

    /**
     * These 21 constants match the OPEN_ sub-steps one to one, in the same suffix order. For every
     * pair except the TFN one, the label is "Open account transaction " followed by the sub-step's
     * label. For example, "how will fund" becomes "Open account transaction how will fund".
     */
    TXN_OPEN_PERSONAL_DETAILS("Open account transaction personal details"),
    TXN_OPEN_VERIFY_IDENTITY("Open account transaction verify identity"),
    TXN_OPEN_TFN("Open account transaction"),
    TXN_OPEN_HOW_TO_FUND("Open account transaction how will fund"),
    TXN_OPEN_ACCUMULATED_WEALTH("Open account transaction how accumulated wealth"),
    TXN_OPEN_WHAT_PURPOSE("Open account transaction how will use"),
    TXN_OPEN_CARD_ADDRESS_SEND("Open account transaction select address send card"),
    TXN_OPEN_SINGLE_JOINT("Open account transaction open joint account"),
    TXN_OPEN_EXISTING_CUSTOMER("Open account transaction existing customer"),
    TXN_OPEN_EXISTING_ACCOUNT("Open account transaction existing accounts"),
    TXN_OPEN_SELECT_ACCOUNT_HOLDER("Open account transaction select account holder"),
    TXN_OPEN_LOOK_UP("Open account transaction look them up"),
    TXN_OPEN_HOW_TO_COMPLETE("Open account transaction how to complete"),
    TXN_OPEN_COMPLETE_APPLICATION("Open account transaction complete application"),
    TXN_OPEN_CREATE_LOGIN("Open account transaction create login"),
    TXN_OPEN_TAX_RESIDENT("Open account transaction tax resident"),
    TXN_OPEN_SELECT_TAX_RESIDENT_COUNTRIES("Open account transaction select tax resident countries"),
    TXN_OPEN_TAX_RESIDENT_COUNTRIES("Open account transaction tax resident countries"),
    TXN_OPEN_EMPLOYMENT_STATUS("Open account transaction employment status"),
    TXN_OPEN_ACCOUNT_WORK("Open account transaction your work"),
    TXN_OPEN_ACCOUNT_ALL_INFORMATION("Open account transaction all information"),

    /**
     * The savings flow reuses nine of the OPEN_ step suffixes under its own prefix. All nine keep
     * isSubStep false, and their labels start "Account opening savings".
     */
    SAVINGS_OPEN_TFN("Account opening savings"),
    SAVINGS_OPEN_TAX_RESIDENT("Account opening savings tax resident"),
    SAVINGS_OPEN_SELECT_TAX_RESIDENT_COUNTRIES("Account opening savings select tax resident countries"),
    SAVINGS_OPEN_TAX_RESIDENT_COUNTRIES("Account opening savings resident countries"),
    SAVINGS_OPEN_EMPLOYMENT_STATUS("Account opening savings employment status"),
    SAVINGS_OPEN_ACCOUNT_WORK("Account opening savings your work"),
    SAVINGS_OPEN_SINGLE_JOINT("Account opening savings open joint account"),
    SAVINGS_OPEN_SELECT_ACCOUNT_HOLDER("Account opening savings select account holder"),
    SAVINGS_OPEN_ACCOUNT_ALL_INFORMATION("Account opening savings all information"),

    /**
     * Each opening route has its own success screen: the general transaction one, NTB, one click
     * and savings. A flow's end screen is therefore chosen per route, not shared.
     */
    OPEN_TRANS_ACKNOWLEDGEMENT("Open account transaction success"),

    OPEN_TRANS_NTB_ACKNOWLEDGEMENT("NTB open account transaction success"),
    OPEN_TRANS_1CLICK_ACKNOWLEDGEMENT("One click open account transaction success"),
    OPEN_SAVINGS_ACKNOWLEDGEMENT("Account opening savings success"),

    //TD account open screens.
    OPEN_TD_HOW_MUCH_EARN("Account opening term deposits"),
    OPEN_TD_NOMINATE_ACCOUNT("Account opening term deposits nominate account"),
    OPEN_TD_OPEN_TFN("Account opening term deposits tax details"),
    OPEN_TD_TAX_RESIDENT("Account opening term deposits tax resident"),
    OPEN_TD_SELECT_TAX_RESIDENT_COUNTRIES("Account opening term deposits select tax resident countries"),
    OPEN_TD_TAX_RESIDENT_COUNTRIES("Account opening term deposits tax resident countries"),
    OPEN_TD_INTEREST_OPTIONS("Account opening term deposits interest options"),
    OPEN_TD_CONFIRMATION("Account opening term deposits all information"),
    OPEN_TD_APPLICATION_RECEIVED("Account opening term deposits application received"),
    OPEN_TD_ACKNOWLEDGEMENT("Account opening term deposits success"),
    OPEN_TD_WHO_IS_APPLYING("Account opening term deposits who is applying"),

    //Offset link account opening.
    OPEN_OFFSET_LINKED_HL("Open account offset"),
    OPEN_OFFSET_SELECT_ACCOUNT_HOLDER("Open account offset select account holders"),
    OPEN_OFFSET_NEED_CARD("Open account offset need debit card"),
    OPEN_OFFSET_HOW_FUND("Open account offset how will fund"),
    OPEN_OFFSET_ACCUMULATED_WEALTH("Open account offset how accumulated wealth"),
    OPEN_OFFSET_WHAT_PURPOSE("Open account offset how will use"),
    OPEN_OFFSET_CONFIRMATION("Open account offset all information"),
    OPEN_OFFSET_ACKNOWLEDGEMENT("Open account offset success"),

    /**
     * Cash and investment transaction lists are separate screens. TRANSACTION_SEARCH carries only
     * the bare label "Search", which is shorter than the other search labels further down.
     */
    CASH_TRANSACTIONS("Cash transactions"),
    INVESTMENT_TRANSACTIONS("Investment transactions"),
    TRANSACTION_SEARCH("Search"),
    BUDGET_CATEGORY("Budget category"),
    MANAGE_BUDGETS("Manage budgets"),
    EDIT_CASH_FLOW("Edit cash flow"),
    /**
     * The two cash-flow info screens are named INSIGHT_CASH_PRED_ but labelled "Cash flow", so the
     * label is the readable form to search for.
     */
    INSIGHT_CASH_PRED_WORKS("Cash flow how it works"),
    INSIGHT_CASH_PRED_DISCLAIMER("Cash flow disclaimer"),

    PORTFOLIO_VALUATION("Portfolio valuation"),
    CORPORATE_ACTIONS("Corporate actions"),
    SEARCH_ACCOUNT_RESULTS("Search account results"),
    SEARCH_ALL_ACCOUNTS_RESULTS("Search all accounts results"),
    APP_SETUP_COMPLETION("Menu app set up"),
    /**
     * The security group's constant names vary in prefix (SECURITY_, LOGIN_HISTORY, CONNECTED_,
     * MANAGED_, FLASHPOINT_, UPDATE_PASSWORD), while most of their labels begin with "Profile".
     * Filtering by label prefix collects them, but filtering by name prefix does not.
     */
    SECURITY_SETTINGS("Profile my security"),
    LOGIN_HISTORY("Profile login history"),
    SECURITY_RECOMMENDATIONS("Profile security recommendations"),
    SECURITY_STEP_TAKEN("Profile security steps taken"),
    SECURITY_OTHER_OPTIONS("Profile other options"),
    CONNECTED_APPS("Profile examplebank apps"),
    SECURITY_STEP_UP("Profile security step up"),
    MANAGED_BROWSERS("Profile trusted browsers"),
    MANAGED_BROWSERS_SELECTED("Profile trusted browsers selected"),
    SECURITY_QR_CODE("Profile qr code"),
    UPDATE_PASSWORD("Profile update password"),
    UPDATE_PASSWORD_ACKNOWLEDGEMENT("Profile update password success"),
    CONNECTED_DEVICES("Profile connected devices"),
    CONNECTED_DEVICES_SELECTED("Profile connected devices selected device"),
    FLASHPOINT_MANAGEMENT("Profile password monitor activate"),
    FLASHPOINT_DEACTIVATE("Profile password monitor deactivate"),
    FLASHPOINT_CREDENTIAL_SCANS("Profile password monitor credential scans"),

    /**
     * Every label from NOTIFY_TRAVEL to TRAVEL_INSURANCE starts with "Travel", although the names
     * mix NOTIFY_TRAVEL_ and TRAVEL_ prefixes. Selecting this flow by label prefix picks up all
     * ten, while selecting by either name prefix misses some.
     */
    NOTIFY_TRAVEL("Travel"),
    NOTIFY_TRAVEL_WHERETO("Travel where travelling to"),
    NOTIFY_TRAVEL_WHEN_LEAVE("Travel when leave"),
    NOTIFY_TRAVEL_WHEN_RETURN("Travel when arrive back"),
    NOTIFY_TRAVEL_CARDS_TAKING("Travel which cards taking"),
    TRAVEL_CARD_MANAGEMENT("Travel card management"),
    TRAVEL_CURRENCY_EXCHANGE("Travel currency exchange"),
    NOTIFY_TRAVEL_CONTACT_YOU("Travel contact you"),
    NOTIFY_TRAVEL_ACKNOWLEDGEMENT("Travel submit success"),
    TRAVEL_INSURANCE("Travel insurance"),

    /**
     * All ten PayID constants from REGISTER_PAYID_INFO to CLOSE_PAYID_SUCCESS have labels starting
     * with "Payid". Registration, management, transfer and closing are separate constants in one
     * contiguous block.
     */
    REGISTER_PAYID_INFO("Payid info"),
    REGISTER_PAYID_LINKING("Payid link account"),
    REGISTER_PAYID_NAME("Payid select payid name"),
    REGISTER_PAYID_CONFIRMATION("Payid confirm"),
    REGISTER_PAYID_SUCCESS("Payid success"),
    MANAGE_PAYID("Payid manage"),
    TRANSFER_PAYID("Payid transfer"),
    TRANSFER_PAYID_READY("Payid transfer payid ready"),
    CLOSE_PAYID("Payid close payid"),
    CLOSE_PAYID_SUCCESS("Payid close payid success"),

    ACCOUNTS_CLOSED("Accounts closed"),
    ACCOUNTS_CLOSED_DETAILS("Accounts closed details"),

    APP_SETTINGS("Profile settings"),
    APP_SETTINGS_NOTIFICATIONS("Profile notification settings"),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT("Profile notification settings account settings"),
    APP_SETTINGS_NOTIFICATIONS_HOW("Profile notification settings how you get notifications"),
    APP_SETTINGS_NOTIFICATIONS_BELL("Profile notification settings how you get notifications bell"),
    /**
     * Splitting the constructor call across lines is formatting only. This entry takes one
     * argument, like its single-line neighbours, and keeps isSubStep false.
     */
    APP_SETTINGS_NOTIFICATIONS_DEVICE(
        "Profile notification settings how you get notifications device"
    ),
    APP_SETTINGS_NOTIFICATIONS_EMAIL(
        "Profile notification settings how you get notifications email"
    ),
    /**
     * The settings PIN change has its own pair of constants. It is distinct from the login pair
     * SET_PIN_ENTRY/PIN_CONFIRM and the card pair CARD_CHANGE_PIN/CARD_CHANGE_PIN_CONFIRM, and
     * each of the three pairs has different labels.
     */
    APP_SETTINGS_UPDATE_PIN("Profile change pin select pin"),
    APP_SETTINGS_PIN_CONFIRM("Profile change pin confirm pin"),
    APP_LOCATION_SERVICES("Profile location services"),
    APP_USE_WALLPAPER("Profile app wallpapers"),

    /**
     * Each notification category is its own constant, and every label begins "Profile notification
     * settings". A new category needs a new constant here before any code can refer to it.
     */
    APP_SETTINGS_NOTIFICATIONS_PURCHASE("Profile notification settings purchases"),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_DEPOSIT("Profile notification settings account deposits"),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_WITHDRAWALS("Profile notification settings withdrawals"),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_DIRECT_DEBIT("Profile notification settings direct debits"),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_DIRECT_DECLINE("Profile notification settings declines"),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_DIRECT_REFUNDS("Profile notification settings refunds"),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_GIFT_CARDS("Profile notification settings egift cards"),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_PAYTO("Profile notification settings payto payments"),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_VRR(
        "Profile notification settings variable rate review"
    ),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_CDR_START(
        "Profile notification settings cdr data sharing started"
    ),
    APP_SETTINGS_NOTIFICATIONS_ACCOUNT_CDR_STOP(
        "Profile notification settings cdr data sharing stopped"
    ),

    /**
     * The four feedback screens are declared in one block ending with FEEDBACK_THANKS. That thanks
     * screen is separate from LIVE_CHAT_FEEDBACK_THANKYOU further down.
     */
    FEEDBACK_RECOMMEND_SOMEONE("Feedback recommend"),
    FEEDBACK_WORKED_WELL("Feedback worked well"),
    FEEDBACK_IMPROVEMENT("Feedback could be improved"),
    FEEDBACK_THANKS("Feedback thanks"),

    WHATS_NEW("Whats new"),
    MANAGE_ACCOUNTS("Manage accounts"),

    /**
     * Payment creation runs from PAYMENTS_PAYING_FROM through PAYMENTS_ACKNOWLEDGEMENT, and every
     * one of those labels begins "Payment create". The PAYMENTS_UPDATE_ screens below reuse the
     * details, calendar and review shapes under "Payment scheduled payments" labels.
     */
    PAYMENT_OPTIONS("Payment options"),
    PAYMENTS_PAYING_FROM("Payment create paying from"),
    PAYMENTS_PAYING_TO("Payment create paying to pay"),
    PAYMENTS_PAYING_TRANSFER_TO("Payment create paying to transfer"),
    PAYMENTS_PAYING_TO_VERITY_PAYID("Payment create paying to verify payid"),
    PAYMENTS_PAYMENT_DETAILS("Payment create enter details"),
    PAYMENTS_PAYMENT_CALENDAR("Payment create enter details paying when"),
    PAYMENTS_SELECT_CATEGORIES("Payment create enter details update category"),
    PAYMENTS_TAG("Payment create enter details tags"),
    PAYMENTS_NOTES("Payment create enter details notes"),
    PAYMENTS_REFERENCE("Payment create enter details reference"),
    PAYMENTS_REVIEW_TRANSFER("Payment create review transfer"),
    PAYMENTS_ACKNOWLEDGEMENT("Payment create success"),
    /**
     * The declined outcome of creation is a separate constant from PAYMENT_DECLINED further down,
     * and the two have different labels.
     */
    PAYMENTS_ACKNOWLEDGEMENT_DECLINED("Payment create declined"),
    PAYMENTS_UPDATE_PAYMENT_DETAILS("Payment scheduled payments update details"),
    PAYMENTS_UPDATE_PAYMENT_CALENDAR("Payment scheduled payments update paying when"),
    PAYMENTS_UPDATE_REVIEW_TRANSFER("Payment scheduled payments review changes"),
    PAYMENTS_UPDATE_ACKNOWLEDGEMENT("Payment scheduled payments change successful"),
    PAYMENTS_ADD_NEW_PAYEE_TYPE("Payment add new payee"),
    PAYMENTS_ADD_NEW_BILLER_TYPE("Payment add new biller"),
    PAYMENTS_ADD_NEW_PAYID_TYPE("Payment add new payid"),
    PAYMENTS_PAYEE_VIA_CONTACTS("Payment payee via contacts"),
    MANAGE_PAYEE_BILLERS("Payment manage payees billers"),
    PAYMENTS_UPDATE_PAYEE("Payment update payee"),
    PAYMENTS_UPDATE_BILLER("Payment update biller"),
    PAYMENTS_UPDATE_PAYID("Payment update payid"),
    PAYMENTS_DELETE_PAYEE("Payment delete payee"),
    PAYMENTS_SCHEDULE_LANDING("Payment scheduled payments"),
    PAYMENTS_SCHEDULED_LANDING("Payment scheduled payments type"),
    PAYMENTS_VIEW_SCHEDULED("Payment scheduled payments scheduled payment"),
    PAYMENTS_VIEW_SCHEDULED_DELETE("Payment scheduled payments delete"),
    /**
     * The PAYTO_ screens carry labels starting "Payment payment agreements". The doubled word is
     * part of the label text and appears verbatim wherever the label is shown.
     */
    PAYTO_WELCOME("Payment payment agreements onboarding"),
    PAYTO_LANDING("Payment payment agreements"),
    PAYTO_AGREEMENT_AMEND_ACCT("Payment payment agreements paying from"),
    PAYTO_AGREEMENT("Payment payment agreements authorise"),
    PAYTO_AGREEMENT_ACKNOWLEDGE("Payment payment agreements success"),
    PAYMENT_DECLINED("Payment declined"),
    PAYMENT_DELAY_FRAUD_REVIEW_CONFIRM("Payment delay fraud review confirm"),
    PAYMENT_DELAYED_FRAUD_REVIEW("Payment delayed fraud review"),
    PAYMENT_DELAYED_FRAUD_REVIEW_CONFIRM("Payment delay fraud review confirm"),

    /**
     * The auto-release pair mirrors the fraud-review pair above: a delayed screen and a confirm
     * screen.
     */
    PAYMENT_DELAYED_AUTO_RELEASE("Payment delayed auto release"),
    PAYMENT_DELAY_AUTO_RELEASE_CONFIRM("Payment delay auto release confirm"),
    /**
     * The MARKETPLACE_ names appear only in code. Every one of their labels starts with "Rewards"
     * instead.
     */
    MARKETPLACE_CARDS("Rewards"),
    MARKETPLACE_MYCARDS("Rewards rewards activity"),
    MARKETPLACE_ARCHIVED("Rewards rewards archived cards"),
    MARKETPLACE_CARD_PURCHASE("Rewards purchase"),
    MARKETPLACE_CARD_PURCHASE_CONFIRMATION("Rewards purchase confirm"),
    MARKETPLACE_CARD_PURCHASE_ACKNOWLEDGEMENT("Rewards purchase success"),

    ACCOUNT_ACTIVITY("Account activity"),
    ACCOUNT_ACTIVITY_TRANSACTION_IN("Account activity money coming in"),
    ACCOUNT_ACTIVITY_TRANSACTION_OUT("Account activity money going out"),
    ACCOUNT_DETAILS("Account detail"),
    JOINT_CDR_DISCLOSURE_STOP_SHARING("Cdr disclosure stop sharing "),
    JOINT_CDR_DISCLOSURE_START_SHARING("Cdr disclosure start sharing "),

    I_WANT_TO("I want to"),
    /**
     * STATEMENT is labelled "Statements reports". The REPORTS_ screens and REPORT_TAG_TRANSACTION
     * all share the "Generate report" label prefix, even though one name lacks the S.
     */
    STATEMENT("Statements reports"),
    REPORTS("Generate report"),
    REPORTS_TAX_REPORT("Generate report tax transaction report"),
    REPORTS_FIN_YEAR_INTEREST("Generate report financial year interest report"),
    REPORTS_PROOF_BALANCE("Generate report proof of balance report"),
    REPORT_TAG_TRANSACTION("Generate report tag transaction report"),
    /**
     * The LOAN_DIRECT_DEBIT_ screens are labelled "Manage direct debits".
     * MANAGE_DIRECT_DEBIT_CONTACT_US, declared apart further down, shares that label prefix.
     */
    LOAN_DIRECT_DEBIT_DETAILS("Manage direct debits"),
    LOAN_DIRECT_DEBIT("Manage direct debits debiting from"),
    LOAN_DIRECT_DEBIT_CONFIRM("Manage direct debits confirm"),
    LOAN_DIRECT_DEBIT_ACKNOWLEDGEMENT("Manage direct debits success"),
    LOAN_DIRECT_DEBIT_CANCEL("Manage direct debits cancel"),

    /**
     * FACILITY_MAP and its joint-holder variant are labelled "Account breakdown", not by their
     * constant names.
     */
    MANAGE_HOME_LOAN("Manage home loan"),
    FACILITY_MAP("Account breakdown"),
    FACILITY_MAP_JOINT_ACCOUNT_HOLDERS_ACCOUNT(
        "Account breakdown joint account holders account"
    ),
    MANAGE_DIRECT_DEBIT_CONTACT_US("Manage direct debits contact us"),
    EXCESS_OFFSET_FUNDS("Excess offset funds"),
    EXCESS_OFFSET_FUNDS_ERROR("Excess offset funds error"),

    //Review my rate
    REVIEW_MY_RATE_INTRODUCTION("Review my rate introduction"),
    /**
     * The outcomes of a rate review are distinct constants: outcome, in progress, not qualified
     * and not eligible. A new outcome needs its own entry.
     */
    REVIEW_MY_RATE_ACCOUNT_SUMMARY("Review my rate account summary"),
    REVIEW_MY_RATE_SUBMIT_REQUEST("Review my rate submit request"),
    REVIEW_MY_RATE_REQUEST_RECEIVED("Review my rate request received"),
    REVIEW_MY_RATE_OUTCOME("Review my rate outcome"),
    REVIEW_MY_RATE_REQUEST_IN_PROGRESS("Review my rate request in progress"),
    REVIEW_MY_RATE_NOT_QUALIFIED("Review my rate not qualified"),
    REVIEW_MY_RATE_NOT_ELIGIBLE("Review my rate user not eligible"),

    //Maturity instructions and term details
    MY_MATURITY_INSTRUCTIONS("My maturity instructions"),
    MY_MATURITY_INSTRUCTIONS_ERROR("My maturity instructions error"),
    TD_MATURITY_INSTRUCTIONS("Update maturity instructions"),
    TD_MATURITY_INSTRUCTIONS_ACKNOWLEDGEMENT("Update maturity instructions success"),
    UPDATE_MATURITY_INSTRUCTIONS_AT_MATURITY("Update maturity instructions at maturity"),
    UPDATE_MATURITY_INSTRUCTIONS_REINVESTMENT_OPTIONS("Update maturity instructions reinvestment options"),
    UPDATE_MATURITY_INSTRUCTIONS_SUBMIT("Update maturity instructions submit"),
    UPDATE_MATURITY_INSTRUCTIONS_ERROR("Update maturity instructions error"),
    UPDATE_MATURITY_INSTRUCTIONS_TERM_MATURED("Update maturity instructions term matured"),
    UPDATE_MATURITY_INSTRUCTIONS_ACCOUNT_CLOSING("Update maturity instructions account closing"),
    UPDATE_MATURITY_INSTRUCTIONS_CHANGE_TO_TERM_DETAILS("Update maturity instructions change to term details"),
    UPDATE_GRACE_INSTRUCTIONS_CONTACT_US("Update grace instructions contact us"),
    /**
     * The change-term-details screens run from request to success, with separate grace-ended,
     * account-closing and error end states.
     */
    CHANGE_TERM_DETAILS_REQUEST("Change term details request"),
    CHANGE_TERM_DETAILS("Change term details"),
    CHANGE_TERM_DETAILS_SUCCESS("Change term details success"),
    CHANGE_TERM_DETAILS_GRACE_ENDED("Change term details grace ended"),
    CHANGE_TERM_DETAILS_ACCOUNT_CLOSING("Change term details account closing"),
    CHANGE_TERM_DETAILS_ERROR("Change term details error"),

    //Close Term deposit account
    CLOSE_TERM_DEPOSIT_GRACE_PERIOD("Close term deposit grace period"),
    CHANGE_TERM_DEPOSIT_GRACE_PERIOD_SUCCESS("Close account term deposit grace period success"),
    CLOSE_ACCOUNT_TERM_DEPOSIT_GRACE_PERIOD_SUCCESS("Close account term deposit grace period success"),
    CLOSE_ACCOUNT_TERM_DEPOSIT_GRACE_ENDED("Close account term deposit grace ended"),
    CLOSE_ACCOUNT_TERM_DEPOSIT_GRACE_PERIOD_ACCOUNT_CLOSING("Close account term deposit grace period account closing"),
    CLOSE_ACCOUNT_TERM_DEPOSIT_GRACE_PERIOD_GRACE_ENDED("Close account term deposit grace period grace ended"),
    CLOSE_ACCOUNT_TERM_DEPOSIT_GRACE_PERIOD_ERROR("Close account term deposit grace period error"),
    CLOSE_TERM_DEPOSIT_ACCOUNT_BEFORE_MATURITY("Close account term deposit before maturity"),
    CLOSE_ACCOUNT_TERM_DEPOSIT_OPTIONS("Close account term deposit options"),
    CLOSE_ACCOUNT_TERM_DEPOSIT_NOT_AUTHORISED("Close account term deposit not authorised"),
    /**
     * Most closure flows pair a screen with a _SUCCESS screen. The credit card flow instead adds a
     * REVIEW step and ends in ACKNOWLEDGEMENT, and the car loan and mortgage entries have no
     * success constant.
     */
    CLOSE_TRANSACTION_ACCT("Close account transaction account"),
    CLOSE_TRANSACTION_ACCT_SUCCESS("Close account transaction account success"),
    CLOSE_SAVINGS_ACCT("Close account savings account"),
    CLOSE_SAVINGS_ACCT_SUCCESS("Close account savings account success"),
    CLOSE_OFFSET_ACCT("Close account offset account"),
    CLOSE_OFFSET_ACCT_SUCCESS("Close account offset account success"),
    CLOSE_CREDITCARD("Close account credit card"),
    CLOSE_CREDITCARD_REVIEW("Close account credit card review"),
    CLOSE_CREDITCARD_ACKNOWLEDGEMENT("Close account credit card success"),
    CLOSE_BSA_ACCT("Close account bsa"),
    CLOSE_BSA_ACCT_SUCCESS("Close account bsa success"),
    CLOSE_CAR_LOAN_ACCT("Close account car loan"),
    CLOSE_MORTGAGE_ACCT("Close account mortgage account"),

    //Update TFN screens.
    UPDATE_TFN("Tax file number update details"),
    UPDATE_TFN_ACCOUNTS("Tax file number which accounts"),
    UPDATE_TFN_CONFIRM("Tax file number confirm"),
    UPDATE_TFN_ACKNOWLEDGEMENT("Tax file number update tfn success view"),
    /**
     * A partial success is a separate screen from the full acknowledgement, so a flow that ends
     * with some accounts updated can show a different end screen.
     */
    UPDATE_TFN_PARTIAL_ACKNOWLEDGEMENT("Tax file number update tfn partial success"),
    UPDATE_TFN_ERROR("Tax file number update tfn error view"),
    UPDATE_TFN_CONTACT_US("Tax file number contact us"),
    UPDATE_TFN_GENERIC_ERROR_VIEW("Tax file number update tfn error view"),

    /**
     * Card labels mostly begin "Card". CARD_ACTIVATE_CVV_ERROR reads "Wrong CVV" and CARD_REMINDER
     * reads "Credit card reminder", so a prefix filter on "Card" misses them.
     */
    MANAGE_CARD("Card manage"),
    CARD_ACTIVATE("Card activate"),
    CARD_ACTIVATE_CVV_ERROR("Wrong CVV"),
    CARD_ACTIVATE_SUCCESS("Card activate success"),
    CARD_CHANGE_PIN("Card change pin set"),
    CARD_CHANGE_PIN_CONFIRM("Card change pin confirm"),
    CARD_DECREASE_LIMIT("Card credit limit decrease"),
    CARD_DECREASE_LIMIT_ACKNOWLEDGEMENT("Card credit limit decrease success"),
    CARD_REMINDER("Credit card reminder"),
    CARD_REPLACEMENT("Card replace"),
    CARD_REPLACEMENT_LOT_STOLEN("Card replace report lost or stolen"),
    CARD_REPLACEMENT_LOT_STOLEN_ON_THE_WAY(
        "Card replace report lost or stolen on the way"
    ),
    CARD_REPLACEMENT_DAMAGED("Card replace damaged"),
    CARD_REPLACEMENT_DAMAGED_ON_THE_WAY("Card replace damaged on the way"),
    CARD_LOCK("Card lock"),
    CARD_LOCK_SUCCESS("Card lock success"),

    //CDR Consent screens.
    CDR_CONSENT("Cdr consent"),
    CDR_CONSENT_INFO("Cdr consent info"),
    CDR_CONSENT_INFO_HISTORY("Cdr consent info history"),
    CDR_CONSENT_INFO_ERROR("Cdr consent info error"),
    CDR_CONSENT_MGT("Cdr consent manage"),

    /**
     * The secondary sharing screens all begin "Cdr", like the consent screens above, and divide
     * into manage, disable/enable and two stop-sharing screens.
     */
    CDR_SECONDARY_USER_MGT("Cdr manage secondary sharing"),
    CDR_SECONDARY_USER_MGT_DISABLE("Cdr change secondary sharing disable"),
    CDR_SECONDARY_USER_MGT_ENABLE("Cdr change secondary sharing enable"),
    CDR_STOP_ACCT_SHARE("Cdr change secondary sharing stop account share"),
    CDR_STOP_CONSENT_SHARE("Cdr change secondary sharing stop consent share"),

    //Live Chat screens
    LIVE_CHAT_MENU_HELP("Menu help"),
    LIVE_CHAT_UNAVAILABLE("Live Chat unavailable"),
    LIVE_CHAT_FEEDBACK_RESOLUTION("Live Chat feedback resolution"),
    LIVE_CHAT_FEEDBACK_IMPROVEMENT("Live Chat feedback improvement"),
    LIVE_CHAT_FEEDBACK_IMPROVED("Live Chat feedback improved"),
    LIVE_CHAT_FEEDBACK_THANKYOU("Live Chat feedback thank you"),
    LIVE_CHAT_SCREEN_NAME("Payment delayed fraud review"),
    LIVE_CHAT_ERROR("Live Chat error"),
    LIVE_CHAT_WELCOME("Live chat welcome"),
    LIVE_CHAT_PRE_CHAT_FORM_L2("Pre chat l2"),
    LIVE_CHAT_PRE_CHAT_FORM_END("Pre chat end"),
    LIVE_CHAT_PRE_CHAT_HL_TEAM_UNAVAILABLE("Live chat HL team unavailable"),

    /**
     * Scam call detection appears as a whats-new screen and as a settings screen, two constants
     * with different labels.
     */
    WHATSNEW_SCAM_CALL_DETECTION("whatsnew scam call detection"),
    MACGUARD_WHATS_NEW("examplebank security whats new"),
    SETTINGS_SCAM_CALL_DETECTION("scam call detection"),
    SETTINGS_SECURITY_LIST("settings security list"),

    MELTATEC_ACKNOWLEDGEMENT("fraud disclosure"),
    NEW_DEVICE_ACKNOWLEDGEMENT_CHECKLIST("New device acknowledgement checklist"),
    /**
     * Labels are used as written, with no case normalisation in this enum. These three are upper
     * case while neighbours are sentence case, so exact string comparison must match the case.
     */
    PPR_TASK_DETAILS("PPR TASK DETAILS"),
    PPR_DENIED("PPR DENIED"),
    PPR_APPROVED("PPR APPROVED"),
    PAYMENT_VERIFICATION_3DS("3DS payment verification"),
    NON_PAYMENT_VERIFICATION_3DS("3DS nonpayment verification"),
    THIRD_PARTY_DATA_SHARING("Third party data sharing"),

    /**
     * The KYC flow declares its intro, employment status and details steps, then separate success
     * and error end screens.
     */
    KYC_OCCUPATION_INTRO("KYC occupation intro"),
    KYC_OCCUPATION_EMPLOYMENT_STATUS("KYC occupation employment status"),
    KYC_OCCUPATION_DETAILS("KYC occupation details"),
    KYC_UPDATE_SUCCESS("KYC update success"),
    KYC_UPDATE_ERROR("KYC update error"),

    PENDING_DETAILS("Pending application"),

    GENERIC_ERROR("Unexpected error"),
    MFA_UNKNOWN_ACTIVITY_TASK("UNKNOWN ACTIVITY TASK"),

    /**
     * GLOBAL_SEARCH is labelled "Search all accounts" and ACCOUNT_SEARCH "Search account". The
     * results screens SEARCH_ALL_ACCOUNTS_RESULTS and SEARCH_ACCOUNT_RESULTS are separate
     * constants declared earlier.
     */
    GLOBAL_SEARCH("Search all accounts"),
    ACCOUNT_SEARCH("Search account"),
    PROFILES("profiles"),
    PROFILE_REMOVED("Profile removed"),
    PROFILES_ALREADY_ADDED("Profile already added"),
    /**
     * The label text "Starting profile_add" contains an underscore. It is stored and returned
     * exactly as written.
     */
    STARTING_PROFILE_ADD("Starting profile_add"),
    PERSONALISE_PROFILE("Personalise profile"),
    EDIT_PROFILE_PHOTO("Edit profile photo"),
    FAVOURITE_ACCOUNTS("Favourite accounts"),
    ALL_ACCOUNTS("All accounts"),

    UPDATE_CATEGORY("Update category"),
    UPDATE_TRANSACTION_NOTE("Update transaction note"),
    ADD_ATTACHMENT("Add attachment"),

    /**
     * The biometrics management labels are title case and follow the constant names word for word.
     */
    BIOMETRICS_MGMT("Biometrics Mgmt"),
    BIOMETRICS_MGMT_MAC_SELECTOR("Biometrics Mgmt Mac Selector"),
    BIOMETRICS_MGMT_API_ERROR_SCREEN("Biometrics Mgmt Api Error Screen"),
    BIOMETRICS_AUTH_ON_DIFF_DEVICE("Biometrics Auth On Diff Device"),
    BIOMETRICS_MGMT_DEREGISTRATION_DENIED("Biometrics Mgmt Deregistration Denied"),
    BIOMETRICS_MGMT_DEREGISTRATION_SUCCESS("Biometrics Mgmt Deregistration Success"),

    // Facial Verification Screens
    FACIAL_VERIFICATION_INTRO("Facial Verification intro"),
    FACIAL_VERIFICATION("Facial Verification"),
    /**
     * The failure screen's label is "Fatal tech failure", not a form of its constant name, so
     * searching output for "Facial" will not find it.
     */
    FACIAL_VERIFICATION_FAILURE("Fatal tech failure"),
    /**
     * This is the last constant, and the enum declares no members after the entries. Adding an
     * entry needs a comma after this one, and adding a method or property body needs a semicolon
     * after the final entry.
     */
    FACIAL_VERIFICATION_RETRY("Failed verification try again")
}
