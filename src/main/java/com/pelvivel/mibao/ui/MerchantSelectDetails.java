/*
 * Shows one goods item and the merchants offering it, all parsed from a GOODS_JSON bundle string,
 * plus SKU and duration tags. Tapping a merchant row returns that row's goods id and shop name to
 * the caller with result code 1223 and finishes. Views are reached mostly through the data-binding
 * object, while ButterKnife also fills the annotated fields, and goodsImgIv is used for the image
 * load.
 */
package com.pelvivel.mibao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.TagProperties;
import com.cloud.resources.refresh.OnXListViewItemClickListener;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.MerchantGoodsAdapter;
import com.pelvivel.mibao.beans.GoodsDetail;
import com.pelvivel.mibao.beans.UrlInfo;
import com.pelvivel.mibao.databinding.ActivityMerchantSelectDetailsBinding;
import com.pelvivel.mibao.viewModels.MerchantGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class MerchantSelectDetails extends BaseActivity{

    private ActivityMerchantSelectDetailsBinding binding;
    private MerchantGoodsAdapter adapter;
    private List<MerchantGoodsModel> goodsList = new ArrayList<>();
    /**
     * Filled by MerchantSelectDetails_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.goods_img_iv)
    ImageView goodsImgIv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.goods_property_tv)
    FlowItemsView goodsPropertyTv;
    @BindView(R.id.goods_detais_item_ll)
    LinearLayout goodsDetaisItemLl;
    @BindView(R.id.merchant_goods_xlv)
    XRefreshListView merchantGoodsXlv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_select_details);
        adapter = new MerchantGoodsAdapter(getActivity(), goodsList, R.layout.merchant_goods_item_layout, 6);
        binding.setAdapter(adapter);
        // Must follow setContentView, because the lookup searches the window's decor view for each
        // id.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        binding.merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {

            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                RedirectUtils.finishActivity(getActivity());
            }

        });
        // Both pull actions are off because the whole merchant list comes from the bundle in one
        // go.
        binding.merchantGoodsXlv.setPullLoadEnable(false);
        binding.merchantGoodsXlv.setPullRefreshEnable(false);
        binding.merchantGoodsXlv.setOnXListViewItemClickListener(new OnXListViewItemClickListener() {

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Extras read by the caller: GOODS_ID and MERCHANT_NAME, taken from the tapped
                // row.
                intent.putExtra("GOODS_ID", goodsList.get(position).getGoods().getId());
                intent.putExtra("MERCHANT_NAME", goodsList.get(position).getMerchant().getShopName());
                // The caller must match result code 1223 to recognise this selection.
                setResult(1223, intent);
                RedirectUtils.finishActivity(getActivity());
            }
        });
        GoodsDetail goodsDetail = JsonUtils.parse(getStringBundle("GOODS_JSON"), GoodsDetail.class);
        // Converts the merchant list to MerchantGoodsModel by serialising it back to JSON and
        // parsing it as that type.
        List<MerchantGoodsModel> merchantListBean = JsonUtils.parseArray(JsonUtils.toStr(goodsDetail.getMerchantList()), MerchantGoodsModel.class);

        // Copies the goods' lease type onto every row, since the rows come from a separate list.
        for (MerchantGoodsModel item : merchantListBean) {
            item.setLeaseType(goodsDetail.getLeaseType());
        }
        goodsList.addAll(merchantListBean);
        binding.getAdapter().notifyDataSetChanged();



        // One MONTH_NUM value is shown as either months or days, depending on the lease type
        // below.
        int day = getIntBundle("MONTH_NUM");
        ArrayList<String> skuStrList = getIntent().getStringArrayListExtra("SKU_LIST");
        // Each SKU string becomes a tag, and one duration tag is appended after them.
        if (!ObjectJudge.isNullOrEmpty(skuStrList)) {

            for (String skuStr : skuStrList) {
                TagProperties tag = binding.goodsPropertyTv.getDefaultTagProperties();
                tag.setText(skuStr);
                binding.goodsPropertyTv.addItem(tag);
            }
        }

        if (TextUtils.equals(goodsDetail.getLeaseType(), "MONTHLY")) {
            // A displayRent of 1500 gives 1500 × 30 / 100 = 450, shown as "¥450.00/月". The daily
            // branch gives 15, shown as "¥15.00/天".
            double price = goodsDetail.getDisplayRent() * 30.0 / 100.0;
            binding.goodsPriceTv.setText(("¥" + ConvertUtils.toAmount("#0.00", price) + "/月"));
            TagProperties tag = binding.goodsPropertyTv.getDefaultTagProperties();
            tag.setText(day + "个月");
            binding.goodsPropertyTv.addItem(tag);
        } else {
            double price = goodsDetail.getDisplayRent() / 100.0;
            binding.goodsPriceTv.setText(("¥" + ConvertUtils.toAmount("#0.00", price) + "/天"));
            TagProperties tag = binding.goodsPropertyTv.getDefaultTagProperties();
            tag.setText(day + "天");
            binding.goodsPropertyTv.addItem(tag);
        }
        // Requires at least one entry in imgJson, because get(0) on an empty list throws.
        String imgUrl = goodsDetail.getImgJson().get(0).getUrl();
        // Target size is 42 × 59 dp converted to pixels for this screen's density.
        GlideProcess.load(getActivity(), ImgRuleType.GeometricForWidth, imgUrl, PixelUtils.dip2px(getActivity(), 42), PixelUtils.dip2px(getActivity(), 59), 0, goodsImgIv);
        binding.goodsNameTv.setText(goodsDetail.getName());

    }
}
