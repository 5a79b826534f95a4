/*
 * Popup that shows the signed-in user's certification details, read from the user cache. The
 * layout is inflated in onCreatePopupView; the views are then bound with ButterKnife and filled in
 * initViews, and the binding is released when the popup is dismissed. The close icon is the view
 * that dismisses on click, and popup_anim_ll is the part that is animated.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.utils.CommonHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import razerdp.basepopup.BasePopupWindow;

public class CertificationInfoPopup extends BasePopupWindow {

    @BindView(R.id.portrait_rv)
    RoundedImageView portraitRiv;
    @BindView(R.id.real_name_tv)
    TextView realNameTv;
    @BindView(R.id.id_card_tv)
    TextView idCardTv;
    @BindView(R.id.work_place_tv)
    TextView workPlaceTv;
    @BindView(R.id.occupation_tv)
    TextView occupationTv;
    @BindView(R.id.company_phone_tv)
    TextView companyPhoneTv;
    @BindView(R.id.cert_popup_close_tv)
    IconTextView certPopupCloseTv;

    private View popupView;
    private Unbinder unbinder;

    public CertificationInfoPopup(Context context) {
        super(context);
        // Must come after super(context): initViews binds against popupView, so onCreatePopupView
        // has to have set it already.
        initViews();
    }

    private void initViews() {
        // ButterKnife.bind finds the matching CertificationInfoPopup_ViewBinding, which fills the
        // annotated fields. Every field used below depends on this binding.
        unbinder = ButterKnife.bind(this, popupView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the reference after unbind stops a second dismissal from calling unbind
                // again, which the binder rejects with IllegalStateException.
                if (CertificationInfoPopup.this.unbinder != null) {
                    CertificationInfoPopup.this.unbinder.unbind();
                    CertificationInfoPopup.this.unbinder = null;
                }
            }
        });

        // Values are read once, when the popup is built, so later cache changes do not reach a
        // popup that already exists.
        UserInfo2 userInfo2 = UserCacheManager.getDefault().getCacheUserInfo(getContext());
        CommonHelper.bindAvartarView(portraitRiv, PixelUtils.dip2px(getContext(), 64), userInfo2.getLitpic());
        realNameTv.setText(userInfo2.getRealName());
        idCardTv.setText(userInfo2.getCertNo());
        workPlaceTv.setText(userInfo2.getWorkplace());
        occupationTv.setText(userInfo2.getOccupationalIdentityTypeStr());
        companyPhoneTv.setText(userInfo2.getCompanyPhone());
    }


    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.cert_popup_close_tv);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with a null parent, so the layout is created without a parent view.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_certification_info, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anim_ll);
    }

    @Override
    protected Animation a() {
        // a() and b() delegate to a(boolean), with true and false respectively.
        return a(true);
    }

    @Override
    protected Animation b() {
        return a(false);
    }
}
