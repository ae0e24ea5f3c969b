package com.elneren.antitheftapp;

public final class R {
	private R() {}

	public static final class anim {
		public static final int shake_slow=0x7f010027;

		private anim() {}
	}
	public static final class color {
		public static final int background=0x7f05001d;
		public static final int black=0x7f050022;
		public static final int card_back_color=0x7f05002b;
		public static final int card_back_color_secondary=0x7f05002c;
		public static final int color_primary=0x7f050032;
		public static final int color_secondary=0x7f050033;
		public static final int grey=0x7f05006d;
		public static final int hintColor=0x7f050070;
		public static final int main_card_back_color=0x7f0501af;
		public static final int material_button_color=0x7f0501b3;
		public static final int textColor=0x7f050266;
		public static final int textColorDesc=0x7f050267;
		public static final int textColor_primary=0x7f050268;
		public static final int textColor_secondary=0x7f050269;
		public static final int white=0x7f05026c;
		public static final int white15=0x7f05026d;

		private color() {}
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f06034a;
		public static final int activity_vertical_margin=0x7f06034b;
		public static final int button_text_size=0x7f06034d;
		public static final int card_elevation=0x7f06034e;
		public static final int heading_text_size=0x7f060391;
		public static final int margin_verticle_setting=0x7f06043b;
		public static final int nav_header_height=0x7f060526;
		public static final int nav_header_vertical_spacing=0x7f060527;
		public static final int pin_height=0x7f060537;
		public static final int pin_width=0x7f060538;
		public static final int regular_text_size=0x7f06053e;
		public static final int splash_heading_text_size=0x7f06053f;

		private dimen() {}
	}
	public static final class drawable {
		public static final int antimotion=0x7f070056;
		public static final int arrow=0x7f070057;
		public static final int charger=0x7f070062;
		public static final int clock=0x7f070063;
		public static final int dark_mode=0x7f070077;
		public static final int deleteapp=0x7f070078;
		public static final int exit=0x7f07007f;
		public static final int fingerprint=0x7f070081;
		public static final int flashlight=0x7f070082;
		public static final int handsfree=0x7f070085;
		public static final int hide=0x7f070086;
		public static final int ic_baseline_add_24=0x7f070087;
		public static final int ic_baseline_add_circle_24=0x7f070088;
		public static final int ic_baseline_alarm_24=0x7f070089;
		public static final int ic_baseline_arrow_back_24=0x7f07008a;
		public static final int ic_baseline_cancel_24=0x7f07008b;
		public static final int ic_baseline_clear_all_24=0x7f07008c;
		public static final int ic_baseline_delete_sweep_24=0x7f07008d;
		public static final int ic_baseline_remove_circle_24=0x7f07008e;
		public static final int ic_launcher_background=0x7f070091;
		public static final int ic_launcher_foreground=0x7f070092;
		public static final int ic_menu_camera=0x7f070096;
		public static final int ic_menu_gallery=0x7f070097;
		public static final int ic_menu_slideshow=0x7f070098;
		public static final int ic_shutter=0x7f07009d;
		public static final int ic_shutter_focused=0x7f07009e;
		public static final int ic_shutter_normal=0x7f07009f;
		public static final int ic_shutter_pressed=0x7f0700a0;
		public static final int ic_small_transparent=0x7f0700a1;
		public static final int intruder=0x7f0700a2;
		public static final int item_arrow=0x7f0700a3;
		public static final int lock=0x7f0700a4;
		public static final int logo=0x7f0700a5;
		public static final int logo_circular=0x7f0700a6;
		public static final int logo_small=0x7f0700a7;
		public static final int more_apps=0x7f0700ba;
		public static final int motion_adjust=0x7f0700bb;
		public static final int music=0x7f0700c6;
		public static final int music_adjust=0x7f0700c7;
		public static final int pick_pocket=0x7f0700d5;
		public static final int pin_lock=0x7f0700d6;
		public static final int pincode=0x7f0700d7;
		public static final int pincode_setting=0x7f0700d8;
		public static final int privacy=0x7f0700d9;
		public static final int round_btn=0x7f0700db;
		public static final int round_rectangle=0x7f0700dc;
		public static final int setting=0x7f0700dd;
		public static final int setting_menu=0x7f0700de;
		public static final int shield=0x7f0700df;
		public static final int show=0x7f0700e0;
		public static final int side_nav_bar=0x7f0700e1;
		public static final int splash_lock=0x7f0700e2;
		public static final int star=0x7f0700e3;
		public static final int theif_pin=0x7f0700e6;
		public static final int thunder=0x7f0700e7;
		public static final int uninstall=0x7f0700ea;
		public static final int vibrate=0x7f0700eb;

		private drawable() {}
	}
	public static final class font {
		public static final int segoeui=0x7f080000;
		public static final int segoeuib=0x7f080001;
		public static final int segoeuib_0=0x7f080002;

		private font() {}
	}
	public static final class id {
		public static final int actionsBtns=0x7f090049;
		public static final int addBtn=0x7f09004c;
		public static final int alarmDelayLayout=0x7f09004f;
		public static final int alarmSoundsLayout=0x7f090050;
		public static final int alarm_switch=0x7f090051;
		public static final int antiMotionLayout=0x7f09005a;
		public static final int appPassWordLayout=0x7f09005c;
		public static final int app_bar_home=0x7f09005d;
		public static final int btn0=0x7f090070;
		public static final int btn1=0x7f090071;
		public static final int btn2=0x7f090072;
		public static final int btn3=0x7f090073;
		public static final int btn4=0x7f090074;
		public static final int btn5=0x7f090075;
		public static final int btn6=0x7f090076;
		public static final int btn7=0x7f090077;
		public static final int btn8=0x7f090078;
		public static final int btn9=0x7f090079;
		public static final int btnAddPass=0x7f09007a;
		public static final int btnClose=0x7f09007b;
		public static final int btnEdit=0x7f09007c;
		public static final int btnInfo=0x7f09007d;
		public static final int btnRate=0x7f09007e;
		public static final int btn_clear=0x7f09007f;
		public static final int camera_fragment=0x7f090083;
		public static final int cancelBtn=0x7f090084;
		public static final int cancel_button=0x7f090085;
		public static final int capture_button=0x7f090086;
		public static final int card=0x7f090087;
		public static final int cardMotion=0x7f090088;
		public static final int changePinCodeLayout=0x7f090092;
		public static final int chargerAlarmLayout=0x7f090093;
		public static final int currentPinLayout=0x7f0900ae;
		public static final int darkModeSwitch=0x7f0900b4;
		public static final int darkThemeLayout=0x7f0900b5;
		public static final int date_time=0x7f0900b8;
		public static final int deactivateBtn=0x7f0900b9;
		public static final int defaultRingtoneLayout=0x7f0900bd;
		public static final int drawer_layout=0x7f0900d6;
		public static final int emailIntruderLocation=0x7f0900e2;
		public static final int emailLayout=0x7f0900e3;
		public static final int etEmail=0x7f0900e8;
		public static final int et_password=0x7f0900e9;
		public static final int flashLightLayout=0x7f0900f8;
		public static final int flashLightSwitch=0x7f0900f9;
		public static final int fragment_container=0x7f0900fd;
		public static final int frame=0x7f0900ff;
		public static final int handFreeLayout=0x7f090110;
		public static final int handFreeSwitch=0x7f090111;
		public static final int handsFreeLayout=0x7f090112;
		public static final int howGenerateBtn=0x7f090119;
		public static final int image=0x7f090121;
		public static final int imageView=0x7f090122;
		public static final int img0=0x7f090123;
		public static final int img1=0x7f090124;
		public static final int img10=0x7f090125;
		public static final int img11=0x7f090126;
		public static final int img12=0x7f090127;
		public static final int img2=0x7f090128;
		public static final int img3=0x7f090129;
		public static final int img4=0x7f09012a;
		public static final int img5=0x7f09012b;
		public static final int img6=0x7f09012c;
		public static final int intruderAlarmLayout=0x7f090130;
		public static final int intruderImages=0x7f090131;
		public static final int intruderLayout=0x7f090132;
		public static final int intruderSwitch=0x7f090133;
		public static final int ivBack=0x7f090138;
		public static final int ivLogo=0x7f090139;
		public static final int ivback=0x7f09013a;
		public static final int location_switch=0x7f090149;
		public static final int lockImage=0x7f09014a;
		public static final int mailLayout=0x7f09014b;
		public static final int mobile_navigation=0x7f090166;
		public static final int motionAdjustlayout=0x7f09016d;
		public static final int motionAlarmLayout=0x7f09016e;
		public static final int motionCard=0x7f09016f;
		public static final int nav_exit=0x7f09018a;
		public static final int nav_graph=0x7f09018b;
		public static final int nav_home=0x7f09018c;
		public static final int nav_host_fragment_content_home=0x7f09018e;
		public static final int nav_more_apps=0x7f09018f;
		public static final int nav_privacy=0x7f090190;
		public static final int nav_rate_us=0x7f090191;
		public static final int nav_setting=0x7f090192;
		public static final int nav_uninstall=0x7f090193;
		public static final int nav_view=0x7f090194;
		public static final int nextBtn=0x7f09019f;
		public static final int noOfAttemptsLayout=0x7f0901a0;
		public static final int noOfTries=0x7f0901a1;
		public static final int overlay=0x7f0901b1;
		public static final int password=0x7f0901b9;
		public static final int pickPocketLayout=0x7f0901bf;
		public static final int pinEnableSwitch=0x7f0901c1;
		public static final int pinEnbaleLayout=0x7f0901c2;
		public static final int pinLayout=0x7f0901c3;
		public static final int pinText=0x7f0901c4;
		public static final int pinView=0x7f0901c5;
		public static final int pincodeLayout=0x7f0901c6;
		public static final int pocketLayout=0x7f0901c7;
		public static final int radioGroup=0x7f0901cd;
		public static final int ratingBar=0x7f0901ce;
		public static final int recyclerview=0x7f0901d2;
		public static final int removeBtn=0x7f0901d3;
		public static final int ringtoneLayout=0x7f0901d9;
		public static final int scrollView=0x7f0901e5;
		public static final int seekbarMotionSens=0x7f0901f1;
		public static final int seekbarSound=0x7f0901f2;
		public static final int selfieLayout=0x7f0901f6;
		public static final int selfieSwitch=0x7f0901f7;
		public static final int settingLayout=0x7f0901f8;
		public static final int shield=0x7f0901fb;
		public static final int startBtn=0x7f090216;
		public static final int stopAlarmCodelayout=0x7f09021d;
		public static final int stopAlarmSwitch=0x7f09021e;
		public static final int switchCharger=0x7f090223;
		public static final int switchMail=0x7f090224;
		public static final int switchMotion=0x7f090225;
		public static final int switchPocketRemoval=0x7f090226;
		public static final int textView=0x7f090241;
		public static final int toggleBtn=0x7f090251;
		public static final int tone1=0x7f090252;
		public static final int tone2=0x7f090253;
		public static final int tone3=0x7f090254;
		public static final int tone4=0x7f090255;
		public static final int tone5=0x7f090256;
		public static final int toolbar=0x7f090257;
		public static final int tvAdjustMotion=0x7f090263;
		public static final int tvAdjustSound=0x7f090264;
		public static final int tvAlarmVolume=0x7f090265;
		public static final int tvCounter=0x7f090266;
		public static final int tvCurrentPin=0x7f090267;
		public static final int tvDesc=0x7f090268;
		public static final int tvEmail=0x7f090269;
		public static final int tvMessage=0x7f09026a;
		public static final int tvMotion=0x7f09026b;
		public static final int tvMotionIntenstity=0x7f09026c;
		public static final int tvSoundVolume=0x7f09026d;
		public static final int tvTitle=0x7f09026e;
		public static final int tvcustomText=0x7f09026f;
		public static final int tvtTitle=0x7f090270;
		public static final int uninstallLayout=0x7f090273;
		public static final int vibrateLayout=0x7f090278;
		public static final int vibrateSwitch=0x7f090279;
		public static final int view_finder=0x7f09027a;
        public static final int zoomView = 0x7f09028d;

		private id() {}
	}
	public static final class layout {
		public static final int activity_camera=0x7f0c001c;
		public static final int activity_custom_alarm=0x7f0c001d;
		public static final int activity_home=0x7f0c001e;
		public static final int activity_intruder_images=0x7f0c001f;
		public static final int activity_pin=0x7f0c0020;
		public static final int activity_pin_setting=0x7f0c0021;
		public static final int activity_setting=0x7f0c0022;
		public static final int activity_splash=0x7f0c0023;
		public static final int activity_stop_alarm=0x7f0c0024;
		public static final int activity_update_pin=0x7f0c0025;
		public static final int app_bar_home=0x7f0c0026;
		public static final int content_home=0x7f0c0027;
		public static final int dialog_app_app_pass=0x7f0c0038;
		public static final int dialog_image=0x7f0c0039;
		public static final int dialog_intruder=0x7f0c003a;
		public static final int dialog_rating=0x7f0c003b;
		public static final int dialog_uninstall=0x7f0c003c;
		public static final int fragment_camera=0x7f0c003e;
		public static final int fragment_home=0x7f0c003f;
		public static final int item_image=0x7f0c0040;
		public static final int nav_header_home=0x7f0c0071;

		private layout() {}
	}
	public static final class menu {
		public static final int activity_main_drawer=0x7f0d0000;

		private menu() {}
	}
	public static final class mipmap {
		public static final int antitheft_logo=0x7f0e0000;
		public static final int ic_launcher=0x7f0e0001;
		public static final int ic_launcher_round=0x7f0e0002;

		private mipmap() {}
	}
	public static final class navigation {
		public static final int mobile_navigation=0x7f0f0000;
		public static final int nav_graph=0x7f0f0001;

		private navigation() {}
	}
	public static final class raw {
		public static final int siren=0x7f110000;
		public static final int siren1=0x7f110001;
		public static final int siren2=0x7f110002;
		public static final int siren3=0x7f110003;
		public static final int siren4=0x7f110004;

		private raw() {}
	}
	public static final class string {
		public static final int _0=0x7f120000;
		public static final int _1=0x7f120001;
		public static final int _2=0x7f120002;
		public static final int _3=0x7f120003;
		public static final int _4=0x7f120004;
		public static final int _5=0x7f120005;
		public static final int _6=0x7f120006;
		public static final int _7=0x7f120007;
		public static final int _8=0x7f120008;
		public static final int _9=0x7f120009;
		public static final int action_settings=0x7f120025;
		public static final int activate_motion_alarm=0x7f120026;
		public static final int adjust_sound=0x7f120027;
		public static final int alarm_delay=0x7f120028;
		public static final int anti_theft_alarm=0x7f12002a;
		public static final int app_name=0x7f12002b;
		public static final int app_pass_Desc=0x7f12002c;
		public static final int app_pass_desc=0x7f12002d;
		public static final int app_pass_not_added=0x7f12002e;
		public static final int app_password_required=0x7f12002f;
		public static final int authentication_required=0x7f120031;
		public static final int cancel=0x7f120034;
		public static final int capture=0x7f120035;
		public static final int change_pin=0x7f120036;
		public static final int channel_name=0x7f120037;
		public static final int charger_alarm=0x7f12003b;
		public static final int charger_alarm_desc=0x7f12003c;
		public static final int charger_ringtone=0x7f12003d;
		public static final int click_to_add_pass=0x7f120040;
		public static final int com_crashlytics_android_build_id=0x7f120041;
		public static final int create_new_pin=0x7f120054;
		public static final int create_your_4_digit_pin=0x7f120055;
		public static final int current_pin=0x7f120056;
		public static final int custom_alarm_desc=0x7f120057;
		public static final int custom_alarms=0x7f120058;
		public static final int dark_theme=0x7f120059;
		public static final int deactivate=0x7f12005a;
		public static final int def_pin=0x7f12005b;
		public static final int default_web_client_id=0x7f12005c;
		public static final int edit=0x7f12005d;
		public static final int email_intruder_selfie=0x7f12005e;
		public static final int enable_pin=0x7f12005f;
		public static final int enter_email=0x7f120060;
		public static final int enter_old_pin=0x7f120061;
		public static final int enter_your_4_digit_pin=0x7f120062;
		public static final int fingerprint_setting=0x7f120068;
		public static final int flashlight_setting=0x7f120069;
		public static final int gcm_defaultSenderId=0x7f12006a;
		public static final int generate=0x7f12006b;
		public static final int give_rate=0x7f12006c;
		public static final int going_to_lock=0x7f12006d;
		public static final int google_api_key=0x7f12006e;
		public static final int google_app_id=0x7f12006f;
		public static final int google_crash_reporting_api_key=0x7f120070;
		public static final int google_storage_bucket=0x7f120071;
		public static final int hand_Free_removal=0x7f120072;
		public static final int handfree_ringtone=0x7f120073;
		public static final int handsfree_desc=0x7f120074;
		public static final int how_to_generate=0x7f120076;
		public static final int info=0x7f120078;
		public static final int intrude_ringtone=0x7f120079;
		public static final int intruder=0x7f12007a;
		public static final int intruder_alarm=0x7f12007b;
		public static final int intruder_desc=0x7f12007c;
		public static final int intruder_images=0x7f12007d;
		public static final int intruder_location=0x7f12007e;
		public static final int lorum=0x7f120081;
		public static final int low=0x7f120082;
		public static final int menu_exit=0x7f1200a6;
		public static final int menu_gallery=0x7f1200a7;
		public static final int menu_home=0x7f1200a8;
		public static final int menu_more_apps=0x7f1200a9;
		public static final int menu_privacy=0x7f1200aa;
		public static final int menu_settings=0x7f1200ab;
		public static final int menu_slideshow=0x7f1200ac;
		public static final int menu_uninstall=0x7f1200ad;
		public static final int mobile_anti_theft_alarm=0x7f1200ae;
		public static final int motion_alarm=0x7f1200af;
		public static final int motion_alarm_ringtone=0x7f1200b0;
		public static final int motion_desc=0x7f1200b1;
		public static final int motion_sensitivity=0x7f1200b2;
		public static final int nav_header_desc=0x7f1200d9;
		public static final int nav_header_subtitle=0x7f1200da;
		public static final int nav_header_title=0x7f1200db;
		public static final int navigation_drawer_close=0x7f1200dc;
		public static final int navigation_drawer_open=0x7f1200dd;
		public static final int next=0x7f1200de;
		public static final int no_of_attempts=0x7f1200df;
		public static final int not_added=0x7f1200e0;
		public static final int pin_code_desc=0x7f1200e6;
		public static final int pin_setting=0x7f1200e7;
		public static final int pin_title_everytime=0x7f1200e8;
		public static final int pin_title_first_time=0x7f1200e9;
		public static final int pincode=0x7f1200ea;
		public static final int pocket_removal_desc=0x7f1200eb;
		public static final int pocket_theft=0x7f1200ec;
		public static final int pocket_theft_alarm=0x7f1200ed;
		public static final int proceed=0x7f1200ee;
		public static final int project_id=0x7f1200ef;
		public static final int rate=0x7f1200f0;
		public static final int rate_us=0x7f1200f1;
		public static final int rating_description=0x7f1200f2;
		public static final int reenter_your_4_digit_pin=0x7f1200f3;
		public static final int ringtone_setting=0x7f1200f4;
		public static final int save=0x7f1200f5;
		public static final int select_custom_alarm_tones=0x7f1200f7;
		public static final int setting=0x7f1200f8;
		public static final int setting_desc=0x7f1200f9;
		public static final int setup_pincode=0x7f1200fa;
		public static final int show_intruder_images=0x7f1200fb;
		public static final int splash_description=0x7f1200fc;
		public static final int start=0x7f1200fd;
		public static final int start_alert=0x7f1200fe;
		public static final int stop_alarm=0x7f120100;
		public static final int stop_alarm_pin=0x7f120101;
		public static final int title_activity_home=0x7f120102;
		public static final int title_activity_main=0x7f120103;
		public static final int tone_1=0x7f120104;
		public static final int tone_2=0x7f120105;
		public static final int tone_3=0x7f120106;
		public static final int tone_4=0x7f120107;
		public static final int tone_5=0x7f120108;
		public static final int uninstall_app=0x7f120109;
		public static final int uninstall_app_desc=0x7f12010a;
		public static final int uninstall_desc=0x7f12010b;
		public static final int update=0x7f12010c;
		public static final int update_pin=0x7f12010d;
		public static final int use_app_support_mail=0x7f12010e;
		public static final int user_email=0x7f12010f;
		public static final int vibrate_setting=0x7f120110;

		private string() {}
	}
	public static final class style {
		public static final int CornerImage=0x7f130110;
		public static final int TextStyleBig=0x7f1301fc;
		public static final int TextStyleHeading=0x7f1301fd;
		public static final int TextStyleRegular=0x7f1301fe;
		public static final int Theme_AntiTheftApp=0x7f1301ff;
		public static final int Theme_AntiTheftApp_AppBarOverlay=0x7f130200;
		public static final int Theme_AntiTheftApp_NoActionBar=0x7f130201;
		public static final int Theme_AntiTheftApp_PopupOverlay=0x7f130202;

		private style() {}
	}
	public static final class xml {
		public static final int backup_rules=0x7f150000;
		public static final int data_extraction_rules=0x7f150001;
		public static final int device_admin=0x7f150002;

		private xml() {}
	}
}
