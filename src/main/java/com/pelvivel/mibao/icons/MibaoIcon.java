/*
 * Maps icon names to characters of the icon font for the Iconics library. Each constant reports
 * its character, its name wrapped as "{name}", and a single shared MibaoIconSet as its typeface.
 */
package com.pelvivel.mibao.icons;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

public enum MibaoIcon implements IIcon {
    ico_confirm('\ue611'),
    ico_back('\ue612'),
    ico_collection('\ue613'),
    ico_comment('\ue63d'),
    ico_more('\ue614'),
    ico_coupons_text('\ue615'),
    ico_service('\ue622'),
    ico_share('\ue616'),

    icon_payment('\ue631'),
    icon_address('\ue63e'),
    icon_More('\ue63f'),
    //number_number_09 ====》 数字0-9
    number_('\ue617'),
    number_0('\ue618'),
    number_1('\ue61b'),
    number_2('\ue619'),
    number_3('\ue61a'),
    number_4('\ue61c'),
    number_5('\ue61d'),
    number_6('\ue61e'),
    number_7('\ue620'),
    number_8('\ue61f'),
    number_9('\ue621'),

    ico_phone('\ue623'),
    ico_doubt('\ue63c'),
    ico_security('\ue625'),
    ico_validation('\ue626'),
    ico_password('\ue627'),
    ico_round_blued('\ue628'),
    ico_classify('\ue629'),
    ico_close('\ue62a'),
    ico_add('\ue62b'),
    ico_wait('\ue62c'),
    ico_delete('\ue62d'),
    ico_error_red('\ue62e'),
    btn_chat('\ue62f'),
    /**
     * Shares its character with icon_payment, as ico_address and ico_More do with their icon_
     * twins; the names are distinct but the characters repeat.
     */
    ico_payment('\ue631'),
    ico_quanxin('\ue632'),
    ico_feiquanxin('\ue633'),
    ico_liquan('\ue634'),
    ico_select_pre('\ue635'),
    ico_weixin('\ue636'),
    ico_select('\ue637'),
    ico_zifubao('\ue638'),
    ico_apply('\ue639'),
    ico_baoyou('\ue63a'),
    ico_former('\ue63b'),
    ico_address('\ue63e'),
    ico_More('\ue63f'),
    ico_kuaidiyuanshangmen('\ue630'),
    ico_search('\ue60d');

    /**
     * Package-private so that MibaoIconSet can read it directly when it builds its
     * name-to-character map.
     */
    char character;

    MibaoIcon(char character) {
        this.character = character;
    }


    @Override
    public char getCharacter() {
        return character;
    }

    @Override
    public String getFormattedName() {
        return "{" + name() + "}";
    }

    @Override
    public String getName() {
        return name();
    }

    private static ITypeface cachedTypeface;

    @Override
    public ITypeface getTypeface() {
        // Created on the first request and then reused by every constant.
        if (cachedTypeface == null) {
            cachedTypeface = new MibaoIconSet();
        }
        return cachedTypeface;
    }
}
