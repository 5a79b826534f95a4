/*
 * Loads a goods' parameter groups and flattens them into one list for a ListView. inflateView
 * creates the list view and its adapter over the shared parameters list. onViewCreated requests
 * the parameters for the goods id in the arguments, and the callback rebuilds the list and
 * notifies the adapter. getScrollableView returns that same ListView, which is null before
 * inflateView has run.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cloud.basicfun.BaseFragment;
import com.cloud.core.ObjectJudge;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.GoodsParamaterAdapter;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.GoodsParameterGroup;
import com.pelvivel.mibao.beans.SpecificationParameter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * The goods detail's "商品参数" tab: the parameters of the goods in the "GOODS_ID" argument.
 */
public class GoodsParamaterFragment extends BaseFragment {

    private ListView parameterLv;
    /**
     * Holds header entries and parameter rows in display order, so each header directly precedes
     * the rows of its group.
     */
    private final List<SpecificationParameter> parameters = new ArrayList<>();
    private GoodsParamaterAdapter adapter;

    private MibaoApi parameterRequester = new MibaoApi() {
        @Override
        protected void handleGoodsParameters(GoodsParameterGroup group) {
            // A null or empty response keeps what was shown before. The list is cleared only once
            // there is data to replace it.
            if (group == null || ObjectJudge.isNullOrEmpty(group.getData())) {
                return;
            }
            // Each group becomes a header row (groupId 1) followed by its parameter rows.
            parameters.clear();
            // Example: group A with rows x and y, then group B with no list, gives [A header, x,
            // y, B header]. A group without a list still gets its header.
            for (GoodsParameterGroup.Group g : group.getData()) {
                SpecificationParameter header = new SpecificationParameter();
                header.setGroupId(1);
                header.setName(g.getName());
                parameters.add(header);
                if (g.getList() != null) {
                    for (GoodsParameterGroup.Item item : g.getList()) {
                        SpecificationParameter row = new SpecificationParameter();
                        row.setParameterName(item.getName());
                        row.setParameterValue(item.getValue());
                        parameters.add(row);
                    }
                }
            }
            // One notification after the whole rebuild, so the adapter is refreshed once with the
            // complete list.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(this, inflater, container, savedInstanceState, null);
    }

    /** The view body, also run by {@link GoodsParamaterViewCreator} for the analytics aspect. */
    static View inflateView(GoodsParamaterFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                            JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.goods_paramater_view, container, false);
        fragment.parameterLv = (ListView) view.findViewById(R.id.goods_paramater_lv);
        fragment.adapter = new GoodsParamaterAdapter(fragment.getActivity(), fragment.parameters);
        fragment.parameterLv.setAdapter(fragment.adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started only after inflateView has run, because the callback calls notifyDataSetChanged
        // on the adapter created there.
        parameterRequester.requestGoodsParameters(getActivity(), getIntBundle("GOODS_ID"));
    }

    @Override
    public View getScrollableView() {
        return parameterLv;
    }
}
