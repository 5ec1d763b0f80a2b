package com.ralravex.stickerdrop;

public final class R {
	private R() {}

	public static final class color {
		public static int bottom_nav_color = 0x7f050021;
		public static int ic_launcher_background = 0x7f05006b;
		public static int keyboard_background = 0x7f05006c;
		public static int keyboard_key = 0x7f05006d;
		public static int md_error = 0x7f0502c2;
		public static int md_on_error = 0x7f0502c3;
		public static int md_on_primary = 0x7f0502c4;
		public static int md_on_primary_container = 0x7f0502c5;
		public static int md_on_secondary = 0x7f0502c6;
		public static int md_on_secondary_container = 0x7f0502c7;
		public static int md_on_tertiary = 0x7f0502c8;
		public static int md_on_tertiary_container = 0x7f0502c9;
		public static int md_primary = 0x7f0502ca;
		public static int md_primary_container = 0x7f0502cb;
		public static int md_secondary = 0x7f0502cc;
		public static int md_secondary_container = 0x7f0502cd;
		public static int md_tertiary = 0x7f0502ce;
		public static int md_tertiary_container = 0x7f0502cf;
		public static int neon_cyan = 0x7f050307;
		public static int neon_green = 0x7f050308;
		public static int neon_orange = 0x7f050309;
		public static int neon_pink = 0x7f05030a;
		public static int neon_purple = 0x7f05030b;
		public static int neon_teal = 0x7f05030c;
		public static int neon_teal_dark = 0x7f05030d;
		public static int neon_teal_light = 0x7f05030e;
		public static int neon_yellow = 0x7f05030f;
		public static int pe_background = 0x7f050312;
		public static int pe_on_background = 0x7f050313;
		public static int pe_on_surface = 0x7f050314;
		public static int pe_surface = 0x7f050315;
		public static int pe_surface_variant = 0x7f050316;
		public static int sticker_card_background = 0x7f050325;
		public static int toolbar_active = 0x7f05032c;
		public static int toolbar_inactive = 0x7f05032d;

		private color() {}
	}

	public static final class dimen {
		public static int keyboard_category_height = 0x7f06009d;
		public static int keyboard_height = 0x7f06009e;
		public static int keyboard_search_height = 0x7f06009f;
		public static int keyboard_sticker_margin = 0x7f0600a0;
		public static int keyboard_sticker_size = 0x7f0600a1;
		public static int pack_card_height = 0x7f060319;
		public static int pack_card_margin = 0x7f06031a;
		public static int pack_corner_radius = 0x7f06031b;
		public static int spacing_lg = 0x7f06031d;
		public static int spacing_md = 0x7f06031e;
		public static int spacing_sm = 0x7f06031f;
		public static int spacing_xl = 0x7f060320;
		public static int spacing_xs = 0x7f060321;
		public static int sticker_corner_radius = 0x7f060322;
		public static int sticker_item_margin = 0x7f060323;
		public static int sticker_item_size = 0x7f060324;
		public static int store_card_margin = 0x7f060325;
		public static int store_card_padding = 0x7f060326;
		public static int tool_button_size = 0x7f060327;
		public static int tool_icon_size = 0x7f060328;

		private dimen() {}
	}

	public static final class drawable {
		public static int ic_launcher = 0x7f0700a5;

		private drawable() {}
	}

	public static final class id {
		public static int bottom_navigation = 0x7f080061;
		public static int btnPickImage = 0x7f080066;
		public static int btnRemoveBackground = 0x7f080067;
		public static int btnReset = 0x7f080068;
		public static int btnRestore = 0x7f080069;
		public static int btnSaveSticker = 0x7f08006a;
		public static int btn_buy = 0x7f08006b;
		public static int category_chip_group = 0x7f080071;
		public static int controls_container = 0x7f08008c;
		public static int creator_title = 0x7f080091;
		public static int editStickerName = 0x7f0800b9;
		public static int emptyState = 0x7f0800be;
		public static int imagePreview = 0x7f0800ed;
		public static int keyboard_sticker_grid = 0x7f0800f9;
		public static int main_container = 0x7f080108;
		public static int nav_creator = 0x7f080145;
		public static int nav_graph = 0x7f080146;
		public static int nav_host_fragment = 0x7f080147;
		public static int nav_packs = 0x7f080149;
		public static int nav_store = 0x7f08014a;
		public static int pack_name = 0x7f080171;
		public static int pack_sticker_count = 0x7f080172;
		public static int pack_thumbnail = 0x7f080173;
		public static int packsRecycler = 0x7f080175;
		public static int packs_title = 0x7f080176;
		public static int placeholderText = 0x7f080182;
		public static int preview_container = 0x7f080187;
		public static int progressIndicator = 0x7f080188;
		public static int spinnerCategory = 0x7f0801c1;
		public static int sticker_thumbnail = 0x7f0801d2;
		public static int storeRecycler = 0x7f0801d4;
		public static int store_item_description = 0x7f0801d5;
		public static int store_item_title = 0x7f0801d6;
		public static int store_title = 0x7f0801d7;

		private id() {}
	}

	public static final class layout {
		public static int activity_main = 0x7f0b001c;
		public static int fragment_creator = 0x7f0b002d;
		public static int fragment_packs = 0x7f0b002e;
		public static int fragment_store = 0x7f0b002f;
		public static int item_sticker = 0x7f0b0032;
		public static int item_sticker_pack = 0x7f0b0033;
		public static int item_store_product = 0x7f0b0034;
		public static int keyboard_view = 0x7f0b0035;

		private layout() {}
	}

	public static final class menu {
		public static int bottom_nav_menu = 0x7f0d0000;

		private menu() {}
	}

	public static final class mipmap {
		public static int ic_launcher = 0x7f0e0000;
		public static int ic_launcher_round = 0x7f0e0001;

		private mipmap() {}
	}

	public static final class navigation {
		public static int nav_graph = 0x7f0f0000;

		private navigation() {}
	}

	public static final class string {
		public static int app_name = 0x7f12001c;
		public static int app_tagline = 0x7f12001d;
		public static int category_all = 0x7f12002c;
		public static int category_anime = 0x7f12002d;
		public static int category_cute = 0x7f12002e;
		public static int category_favorites = 0x7f12002f;
		public static int category_memes = 0x7f120030;
		public static int category_pixel_art = 0x7f120031;
		public static int category_reactions = 0x7f120032;
		public static int cd_favorite_button = 0x7f120033;
		public static int cd_share_button = 0x7f120034;
		public static int cd_sticker_pack = 0x7f120035;
		public static int cd_sticker_thumbnail = 0x7f120036;
		public static int creator_cutout = 0x7f12004d;
		public static int creator_empty = 0x7f12004e;
		public static int creator_name_hint = 0x7f12004f;
		public static int creator_name_required = 0x7f120050;
		public static int creator_pick_image = 0x7f120051;
		public static int creator_processing = 0x7f120052;
		public static int creator_remove_bg = 0x7f120053;
		public static int creator_reset = 0x7f120054;
		public static int creator_save = 0x7f120055;
		public static int creator_save_success = 0x7f120056;
		public static int creator_saved = 0x7f120057;
		public static int creator_title = 0x7f120058;
		public static int daily_challenge_prompt = 0x7f120059;
		public static int daily_challenge_title = 0x7f12005a;
		public static int dialog_cancel = 0x7f12005c;
		public static int dialog_no = 0x7f12005d;
		public static int dialog_ok = 0x7f12005e;
		public static int dialog_save_hint = 0x7f12005f;
		public static int dialog_save_title = 0x7f120060;
		public static int dialog_yes = 0x7f120061;
		public static int keyboard_enable_prompt = 0x7f12006a;
		public static int keyboard_name = 0x7f12006b;
		public static int keyboard_no_results = 0x7f12006c;
		public static int keyboard_search_hint = 0x7f12006d;
		public static int nav_creator = 0x7f1200d4;
		public static int nav_packs = 0x7f1200d5;
		public static int nav_store = 0x7f1200d6;
		public static int packs_delete = 0x7f1200d7;
		public static int packs_delete_confirm = 0x7f1200d8;
		public static int packs_deleted = 0x7f1200d9;
		public static int packs_empty = 0x7f1200da;
		public static int packs_sticker_count = 0x7f1200db;
		public static int packs_title = 0x7f1200dc;
		public static int store_ad_free = 0x7f1200e9;
		public static int store_ad_free_desc = 0x7f1200ea;
		public static int store_ad_free_price = 0x7f1200eb;
		public static int store_animated = 0x7f1200ec;
		public static int store_animated_desc = 0x7f1200ed;
		public static int store_animated_price = 0x7f1200ee;
		public static int store_billing_unavailable = 0x7f1200ef;
		public static int store_buy = 0x7f1200f0;
		public static int store_creator_pro = 0x7f1200f1;
		public static int store_creator_pro_desc = 0x7f1200f2;
		public static int store_creator_pro_price = 0x7f1200f3;
		public static int store_premium_pack = 0x7f1200f4;
		public static int store_premium_pack_desc = 0x7f1200f5;
		public static int store_premium_pack_price = 0x7f1200f6;
		public static int store_purchase_success = 0x7f1200f7;
		public static int store_purchased = 0x7f1200f8;
		public static int store_restore = 0x7f1200f9;
		public static int store_restoring = 0x7f1200fa;
		public static int store_title = 0x7f1200fb;

		private string() {}
	}

	public static final class style {
		public static int TextAppearance_StickerDrop_Body = 0x7f130208;
		public static int TextAppearance_StickerDrop_Headline = 0x7f130209;
		public static int TextAppearance_StickerDrop_Title = 0x7f13020a;
		public static int Theme_StickerDrop = 0x7f130274;
		public static int Widget_StickerDrop_BottomNavIndicator = 0x7f13045f;
		public static int Widget_StickerDrop_BottomNavigation = 0x7f130460;
		public static int Widget_StickerDrop_Button = 0x7f130461;
		public static int Widget_StickerDrop_Button_Outlined = 0x7f130462;
		public static int Widget_StickerDrop_Card = 0x7f130463;

		private style() {}
	}

	public static final class xml {
		public static int file_paths = 0x7f150001;
		public static int method = 0x7f150002;

		private xml() {}
	}
}
