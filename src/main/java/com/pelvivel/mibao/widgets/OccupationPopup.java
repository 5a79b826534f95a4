/*
 * A popup that lists occupation items in a vertical RecyclerView and reports the chosen value and
 * name when it closes. popupView is set only in onCreatePopupView, so ButterKnife binding in the
 * constructor relies on that having run first. Adapter checks update selectedValue and
 * selectedName. The confirm button only dismisses; the dismiss listener unbinds the views and then
 * passes the selection to the OccupationSetListener.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.ChooseOccupationRvAdapter;
import com.pelvivel.mibao.viewModels.OccupationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择职位的popup
 */
public class OccupationPopup extends razerdp.basepopup.BasePopupWindow {
    private View popupView;
    private OccupationSetListener occupationSetListener;
    @BindView(R.id.occupation_rv)
    RecyclerView occupationRv;
    private ChooseOccupationRvAdapter occupationAdapter;
    private List<OccupationItem> occupations = new ArrayList<>();
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.popup_anim_ll)
    LinearLayout popupAnimLl;
    /**
     * Both start empty. If nothing is checked before dismissal, the listener receives two empty
     * strings.
     */
    private String selectedValue = "",selectedName = "";
    private final Unbinder unbinder;

    public OccupationPopup(Context context) {
        super(context);
        unbinder = ButterKnife.bind(this, popupView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Unbinding nulls the bound view fields. The listener call after it uses only the
                // two strings, so this order is safe.
                if(unbinder!=null) {
                    unbinder.unbind();
                }
                // This runs on every dismissal, not only after confirm, and passes whatever was
                // checked last.
                if(occupationSetListener!=null){
                    occupationSetListener.occupationSet(selectedValue,selectedName);
                }
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);
        occupationRv.setLayoutManager(layoutManager);
        occupationAdapter = new ChooseOccupationRvAdapter(getContext(),occupations,R.layout.item_occupation_choose,7);
        occupationRv.setAdapter(occupationAdapter);
        occupationAdapter.setCheckListener(new ChooseOccupationRvAdapter.OccupationCheckListener() {
            @Override
            public void occupationCheck(int position) {
                // Position -1 means no item is checked. In that case only selectedValue becomes
                // the placeholder text, while selectedName keeps its previous value.
                if(position!=-1) {
                    selectedValue = occupations.get(position).getValue();
                    selectedName = occupations.get(position).getName();
                }else{
                    selectedValue = "请选择职位";
                }
            }
        });
    }

    @Override
    protected Animation a() {
        return a(1f, 0f, 500);
    }

    @Override
    protected Animation b() {
        return a(0f, 1f, 500);
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anim_ll);
    }

    @Nullable
    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_choose_occupation,null);
        return popupView;
    }

    @OnClick(R.id.confirm_tv)
    public void onConfirmClicked() {
        dismiss();
    }

    public void setDataList(List<OccupationItem> list){
        if(list!=null){
            // Items are appended to the existing list, so two calls keep both sets. A null list is
            // ignored.
            this.occupations.addAll(list);
        }

    }

    public void setOccupationSetListener(OccupationSetListener listener){
        this.occupationSetListener = listener;
    }

    public interface OccupationSetListener{
        void occupationSet(String occupation,String name);
    }
}
