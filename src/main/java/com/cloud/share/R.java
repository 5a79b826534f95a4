package com.cloud.share;

public final class R {
    public static final class color {
        public static final int umeng_socialize_color_group=0x7f0601e4;
        public static final int umeng_socialize_comments_bg=0x7f0601e5;
        public static final int umeng_socialize_divider=0x7f0601e6;
        public static final int umeng_socialize_edit_bg=0x7f0601e7;
        public static final int umeng_socialize_grid_divider_line=0x7f0601e8;
        public static final int umeng_socialize_list_item_bgcolor=0x7f0601e9;
        public static final int umeng_socialize_list_item_textcolor=0x7f0601ea;
        public static final int umeng_socialize_shareactivity=0x7f0601eb;
        public static final int umeng_socialize_shareactivitydefault=0x7f0601ec;
        public static final int umeng_socialize_text_friends_list=0x7f0601ed;
        public static final int umeng_socialize_text_share_content=0x7f0601ee;
        public static final int umeng_socialize_text_time=0x7f0601ef;
        public static final int umeng_socialize_text_title=0x7f0601f0;
        public static final int umeng_socialize_text_ucenter=0x7f0601f1;
        public static final int umeng_socialize_ucenter_bg=0x7f0601f2;
        public static final int umeng_socialize_web_bg=0x7f0601f3;
    }
    public static final class dimen {
        public static final int alphabet_size=0x7f07004b;
        public static final int umeng_socialize_pad_window_height=0x7f070296;
        public static final int umeng_socialize_pad_window_width=0x7f070297;
    }
    public static final class drawable {
        public static final int umeng_socialize_alipay=0x7f080257;
        public static final int umeng_socialize_back_icon=0x7f080258;
        public static final int umeng_socialize_btn_bg=0x7f080259;
        public static final int umeng_socialize_copy=0x7f08025a;
        public static final int umeng_socialize_copyurl=0x7f08025b;
        public static final int umeng_socialize_delete=0x7f08025c;
        public static final int umeng_socialize_edit_bg=0x7f08025d;
        public static final int umeng_socialize_fav=0x7f08025e;
        public static final int umeng_socialize_menu_default=0x7f08025f;
        public static final int umeng_socialize_more=0x7f080260;
        public static final int umeng_socialize_qq=0x7f080261;
        public static final int umeng_socialize_qzone=0x7f080262;
        public static final int umeng_socialize_share_music=0x7f080263;
        public static final int umeng_socialize_share_video=0x7f080264;
        public static final int umeng_socialize_share_web=0x7f080265;
        public static final int umeng_socialize_sina=0x7f080266;
        public static final int umeng_socialize_wechat=0x7f080267;
        public static final int umeng_socialize_wxcircle=0x7f080268;
    }
    public static final class id {
        public static final int progress_bar_parent=0x7f0903de;
        public static final int socialize_image_view=0x7f0904f1;
        public static final int socialize_text_view=0x7f0904f2;
        public static final int umeng_back=0x7f09057b;
        public static final int umeng_share_btn=0x7f09057c;
        public static final int umeng_socialize_follow=0x7f09057d;
        public static final int umeng_socialize_follow_check=0x7f09057e;
        public static final int umeng_socialize_titlebar=0x7f09057f;
        public static final int umeng_title=0x7f090580;
        public static final int webView=0x7f0905a2;
    }
    public static final class layout {
        public static final int socialize_share_menu_item=0x7f0b0164;
        public static final int umeng_socialize_oauth_dialog=0x7f0b016d;
    }
    public static final class string {
        public static final int umeng_example_home_btn_plus=0x7f0e0110;
        public static final int umeng_socialize_cancel_btn_str=0x7f0e0111;
        public static final int umeng_socialize_content_hint=0x7f0e0112;
        public static final int umeng_socialize_female=0x7f0e0113;
        public static final int umeng_socialize_mail=0x7f0e0114;
        public static final int umeng_socialize_male=0x7f0e0115;
        public static final int umeng_socialize_send_btn_str=0x7f0e0116;
        public static final int umeng_socialize_share=0x7f0e0117;
        public static final int umeng_socialize_sina=0x7f0e0118;
        public static final int umeng_socialize_sms=0x7f0e0119;
        public static final int umeng_socialize_text_add_custom_platform=0x7f0e011a;
        public static final int umeng_socialize_text_alipay_key=0x7f0e011b;
        public static final int umeng_socialize_text_dingding_key=0x7f0e011c;
        public static final int umeng_socialize_text_douban_key=0x7f0e011d;
        public static final int umeng_socialize_text_dropbox_key=0x7f0e011e;
        public static final int umeng_socialize_text_evernote_key=0x7f0e011f;
        public static final int umeng_socialize_text_facebook_key=0x7f0e0120;
        public static final int umeng_socialize_text_facebookmessager_key=0x7f0e0121;
        public static final int umeng_socialize_text_flickr_key=0x7f0e0122;
        public static final int umeng_socialize_text_foursquare_key=0x7f0e0123;
        public static final int umeng_socialize_text_googleplus_key=0x7f0e0124;
        public static final int umeng_socialize_text_instagram_key=0x7f0e0125;
        public static final int umeng_socialize_text_kakao_key=0x7f0e0126;
        public static final int umeng_socialize_text_laiwangdynamic_key=0x7f0e0127;
        public static final int umeng_socialize_text_line_key=0x7f0e0128;
        public static final int umeng_socialize_text_linkedin_key=0x7f0e0129;
        public static final int umeng_socialize_text_more_key=0x7f0e012a;
        public static final int umeng_socialize_text_pinterest_key=0x7f0e012b;
        public static final int umeng_socialize_text_pocket_key=0x7f0e012c;
        public static final int umeng_socialize_text_qq_key=0x7f0e012d;
        public static final int umeng_socialize_text_qq_zone_key=0x7f0e012e;
        public static final int umeng_socialize_text_renren_key=0x7f0e012f;
        public static final int umeng_socialize_text_sina_key=0x7f0e0130;
        public static final int umeng_socialize_text_tencent_key=0x7f0e0131;
        public static final int umeng_socialize_text_tumblr_key=0x7f0e0132;
        public static final int umeng_socialize_text_twitter_key=0x7f0e0133;
        public static final int umeng_socialize_text_vkontakte_key=0x7f0e0134;
        public static final int umeng_socialize_text_waitting_share=0x7f0e0135;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f0e0136;
        public static final int umeng_socialize_text_weixin_fav_key=0x7f0e0137;
        public static final int umeng_socialize_text_weixin_key=0x7f0e0138;
        public static final int umeng_socialize_text_wenxin_fav=0x7f0e0139;
        public static final int umeng_socialize_text_whatsapp_key=0x7f0e013a;
        public static final int umeng_socialize_text_ydnote_key=0x7f0e013b;
        public static final int umeng_socialize_text_yixin_key=0x7f0e013c;
        public static final int umeng_socialize_text_yixincircle_key=0x7f0e013d;
    }
    public static final class style {
        public static final int ACPLDialog=0x7f0f0000;
        public static final int Theme_UMDefault=0x7f0f0133;
        public static final int Theme_UMDialog=0x7f0f0134;
        public static final int umeng_socialize_action_bar_item_im=0x7f0f01a3;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0f01a4;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0f01a5;
        public static final int umeng_socialize_divider=0x7f0f01a6;
        public static final int umeng_socialize_edit_padding=0x7f0f01a7;
        public static final int umeng_socialize_list_item=0x7f0f01a8;
        public static final int umeng_socialize_popup_dialog=0x7f0f01a9;
    }
}
