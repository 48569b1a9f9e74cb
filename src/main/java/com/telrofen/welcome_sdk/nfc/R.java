package com.telrofen.welcome_sdk.nfc;

public final class R {
    private R() {}

    public static final class dimen {
        public static int onboard_sdk_document_nfc_edit_text_vertical_margin = 2131165955;
        public static int onboard_sdk_nfc_btn_bottom_margin = 2131165960;

        private dimen() {}
    }

    public static final class drawable {
        public static int onboard_sdk_id_nfc_scan_help_common_issue_2 = 2131231950;
        public static int onboard_sdk_id_nfc_symbol = 2131231951;
        public static int onboard_sdk_nfc_scan_failed_icon = 2131231979;
        public static int onboard_sdk_nfc_scan_help_common_issue_1 = 2131231980;
        public static int onboard_sdk_nfc_scan_help_common_issue_2 = 2131231981;
        public static int onboard_sdk_nfc_scan_help_common_issue_3 = 2131231982;
        public static int onboard_sdk_nfc_scan_help_common_issue_4 = 2131231983;
        public static int onboard_sdk_nfc_scan_help_common_issue_5 = 2131231984;
        public static int onboard_sdk_nfc_setting_image = 2131231985;
        public static int onboard_sdk_passport_covered_by_phone = 2131231986;
        public static int onboard_sdk_passport_nfc_symbol = 2131231987;

        private drawable() {}
    }

    public static final class id {
        public static int btnCancelScan = 2131361963;
        public static int btnContinue = 2131361969;
        public static int btnHelpNfcScanTryAgain = 2131361980;
        public static int btnNeedHelp = 2131361991;
        public static int btnNo = 2131361992;
        public static int btnStartScan = 2131362008;
        public static int btnYes = 2131362015;
        public static int buttonContainer = 2131362062;
        public static int buttonsGuideline = 2131362069;
        public static int clNfcScanResult = 2131362117;
        public static int dateOfBirthLabel = 2131362192;
        public static int documentNumberLabel = 2131362232;
        public static int etDocumentNumber = 2131362308;
        public static int expiryDateLabel = 2131362329;
        public static int formContainer = 2131362358;
        public static int horizontal_guideline = 2131362436;
        public static int ivDocumentNFCSymbol = 2131362577;
        public static int ivIdPhoto = 2131362590;
        public static int ivIssue1 = 2131362594;
        public static int ivIssue2 = 2131362595;
        public static int ivIssue3 = 2131362596;
        public static int ivIssue4 = 2131362597;
        public static int ivIssue5 = 2131362598;
        public static int ivNfcScanResult = 2131362601;
        public static int modalScreensContainer = 2131362797;
        public static int nfcIdScanInstructions = 2131362848;
        public static int nfcScanHelp = 2131362849;
        public static int nfcScanHelpItemIssue1 = 2131362850;
        public static int nfcScanHelpItemIssue2 = 2131362851;
        public static int nfcScanHelpItemIssue3 = 2131362852;
        public static int nfcScanHelpItemIssue4 = 2131362853;
        public static int nfcScanHelpItemIssue5 = 2131362854;
        public static int nfcScanLottieAnimationView = 2131362855;
        public static int nfcScanResultGuideline = 2131362856;
        public static int pageIndicatorView = 2131362890;
        public static int scanningProgress = 2131363042;
        public static int tutorialCardView = 2131363255;
        public static int tutorialLottieAnimationView = 2131363256;
        public static int tutorialViewPager = 2131363258;
        public static int tvCommonIssues = 2131363263;
        public static int tvDateOfBirth = 2131363270;
        public static int tvExpiryDate = 2131363279;
        public static int tvIssue1 = 2131363304;
        public static int tvIssue2 = 2131363305;
        public static int tvIssue3 = 2131363306;
        public static int tvIssue4 = 2131363307;
        public static int tvIssue5 = 2131363308;
        public static int tvNfcCantContinueInstruction = 2131363330;
        public static int tvNfcScanInstruction = 2131363331;
        public static int tvNfcScanResult = 2131363332;
        public static int tvNfcScanTitle = 2131363333;
        public static int tvScanIdInstruction1 = 2131363344;
        public static int tvScanIdInstruction2 = 2131363345;
        public static int tvScanIdInstruction3 = 2131363346;
        public static int tvScanPassportInstruction = 2131363347;
        public static int tvTitle = 2131363358;
        public static int txtDialogSubtitle = 2131363386;
        public static int txtDialogTitle = 2131363387;

        private id() {}
    }

    public static final class layout {
        public static int onboard_sdk_activity_edit_ocr = 2131558679;
        public static int onboard_sdk_activity_nfc_scanning = 2131558692;
        public static int onboard_sdk_activity_nfc_symbol_confirmation = 2131558693;
        public static int onboard_sdk_activity_no_nfc_hardware = 2131558694;
        public static int onboard_sdk_bottom_sheet_nfc_scan = 2131558722;
        public static int onboard_sdk_nfc_dont_move_dialog = 2131558759;
        public static int onboard_sdk_nfc_scan_help_screen = 2131558760;
        public static int onboard_sdk_nfc_scan_result_screen = 2131558761;
        public static int onboard_sdk_nfc_tutorial_view_pager_item = 2131558762;

        private layout() {}
    }

    public static final class raw {
        public static int onboard_sdk_lottie_android_nfc_id_modal_animation = 2131820598;
        public static int onboard_sdk_lottie_android_nfc_passport_modal_animation = 2131820599;
        public static int onboard_sdk_lottie_tutorial_nfc_scan_1 = 2131820603;
        public static int onboard_sdk_lottie_tutorial_nfc_scan_2 = 2131820604;
        public static int onboard_sdk_lottie_tutorial_nfc_scan_3 = 2131820605;
        public static int onboard_sdk_lottie_tutorial_nfc_scan_4 = 2131820606;
        public static int onboard_sdk_lottie_tutorial_nfc_scan_front_cover = 2131820607;
        public static int onboard_sdk_lottie_tutorial_nfc_scan_id = 2131820608;

        private raw() {}
    }

    public static final class string {
        public static int onboard_sdk_btn_start_scan = 2131887619;
        public static int onboard_sdk_dialog_nfc_access_mandatory_subtitle = 2131887662;
        public static int onboard_sdk_dialog_nfc_access_mandatory_title = 2131887663;
        public static int onboard_sdk_document_nfc_scan_result_failure = 2131887665;
        public static int onboard_sdk_document_nfc_scan_result_success = 2131887666;
        public static int onboard_sdk_dont_move_dialog_instruction = 2131887677;
        public static int onboard_sdk_dont_move_dialog_title = 2131887678;
        public static int onboard_sdk_edit_ocr_date_of_birth = 2131887685;
        public static int onboard_sdk_edit_ocr_document = 2131887686;
        public static int onboard_sdk_edit_ocr_expiry_date = 2131887687;
        public static int onboard_sdk_edit_ocr_title = 2131887688;
        public static int onboard_sdk_eid_filter_symbol_content_description = 2131887689;
        public static int onboard_sdk_eid_filter_title = 2131887690;
        public static int onboard_sdk_epassport_filter_symbol_content_description = 2131887778;
        public static int onboard_sdk_epassport_filter_title = 2131887779;
        public static int onboard_sdk_nfc_btn_ok_try_again = 2131887991;
        public static int onboard_sdk_nfc_scan_help_common_issue_1 = 2131887992;
        public static int onboard_sdk_nfc_scan_help_common_issue_2 = 2131887993;
        public static int onboard_sdk_nfc_scan_help_common_issue_3 = 2131887994;
        public static int onboard_sdk_nfc_scan_help_common_issue_4 = 2131887995;
        public static int onboard_sdk_nfc_scan_help_common_issue_5 = 2131887996;
        public static int onboard_sdk_nfc_scan_help_common_issues = 2131887997;
        public static int onboard_sdk_no_nfc_hardware_instruction = 2131888004;
        public static int onboard_sdk_no_nfc_hardware_title = 2131888005;
        public static int onboard_sdk_scan_bottom_sheet_instruction_failed = 2131888153;
        public static int onboard_sdk_scan_bottom_sheet_instruction_ready = 2131888154;
        public static int onboard_sdk_scan_bottom_sheet_instruction_scanned = 2131888155;
        public static int onboard_sdk_scan_bottom_sheet_instruction_scanning = 2131888156;
        public static int onboard_sdk_scan_bottom_sheet_instruction_uploading = 2131888157;
        public static int onboard_sdk_scan_bottom_sheet_title_ready = 2131888158;
        public static int onboard_sdk_scan_bottom_sheet_title_scanning = 2131888159;
        public static int onboard_sdk_scan_id_instruction_first = 2131888160;
        public static int onboard_sdk_scan_id_instruction_first_text_to_highlight = 2131888161;
        public static int onboard_sdk_scan_id_instruction_second = 2131888162;
        public static int onboard_sdk_scan_id_instruction_second_text_to_highlight = 2131888163;
        public static int onboard_sdk_scan_id_instruction_third = 2131888164;
        public static int onboard_sdk_scan_id_instruction_third_text_to_highlight = 2131888165;
        public static int onboard_sdk_scan_id_title_start = 2131888166;
        public static int onboard_sdk_scan_passport_instruction_back_text_to_highlight = 2131888167;
        public static int onboard_sdk_scan_passport_instruction_first_text_to_highlight = 2131888168;
        public static int onboard_sdk_scan_passport_instruction_front = 2131888169;
        public static int onboard_sdk_scan_passport_instruction_photo_text_to_highlight = 2131888170;
        public static int onboard_sdk_scan_passport_instruction_start = 2131888171;
        public static int onboard_sdk_scan_passport_instruction_start_front_text_to_highlight = 2131888172;
        public static int onboard_sdk_scan_passport_instruction_try = 2131888173;
        public static int onboard_sdk_scan_passport_title_no_worries = 2131888174;
        public static int onboard_sdk_scan_passport_title_not_working = 2131888175;
        public static int onboard_sdk_scan_passport_title_start = 2131888176;
        public static int onboard_sdk_scan_passport_title_still_not_working = 2131888177;

        private string() {}
    }

    public static final class xml {
        public static int onboard_sdk_nfc_tech_filter = 2132148225;

        private xml() {}
    }
}
