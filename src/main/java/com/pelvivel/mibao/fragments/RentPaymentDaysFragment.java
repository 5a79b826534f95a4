/*
 * Shows a rent order's bills as a pager of RentPaymentDaysChildFragment pages, with a tab
 * indicator that follows the pager. A RentOrder can come from the DetailCallback pull in
 * setupViewPager, from an EventBus post, or from a "REFRESH" call. onEventMainThread turns it into
 * a PaymentInfoList, removes old child pages, installs a fresh adapter and jumps to the first
 * waiting bill. The adapter creates children lazily per position. Each child gets a
 * PaymentProvider that reads this fragment's current fields at call time. Orders that arrive
 * before onViewCreated are dropped.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.PaymentInfo;
import com.pelvivel.mibao.beans.PaymentInfoList;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.callbacks.DetailCallback;
import com.pelvivel.mibao.callbacks.PaymentProvider;
import com.pelvivel.mibao.credit.PayState;
import com.pelvivel.mibao.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentPaymentDaysFragment extends BaseFragment {

    @BindView(R.id.payment_date_mic)
    TabLayoutIndicator paymentDateMic;
    @BindView(R.id.amount_vp)
    CustomViewPager amountVp;

    /**
     * Source of the order for the initial pull; set it before the view is created.
     */
    private DetailCallback orderDataListener = null;

    private boolean viewCreated = false;
    /**
     * True once an order with bills has been rendered; onViewCreated resets it so each new view
     * pulls again.
     */
    private boolean dataLoaded = false;

    /**
     * Built from the order in onEventMainThread. getCount dereferences it, so the adapter is
     * installed only after it is set.
     */
    private PaymentInfoList paymentInfo = null;

    private PaymentDaysPagerAdapter pagerAdapter = null;
    /**
     * Index-aligned with pager positions; positions not yet instantiated hold null, and the list
     * is cleared for each new order.
     */
    private List<RentPaymentDaysChildFragment> childFragments = new ArrayList<>();

    private boolean instalment;

    /**
     * Pages are the child fragments' root views, not the fragments, so isViewFromObject compares
     * view identity.
     */
    class PaymentDaysPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                // Only the view is detached; the fragment stays in the list and the manager so
                // instantiateItem can re-attach it.
                if (childFragments.size() > position) {
                    container.removeView(childFragments.get(position).getView());
                }
            } catch (Exception err) {
                Logger.L.error(err);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged discard and re-instantiate every page.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment reuseFragment = null;
            RentPaymentDaysChildFragment fragment = null;

            try {
                if (childFragments.size() > position) {
                    reuseFragment = childFragments.get(position);
                    if (reuseFragment != null) {
                        // addView throws if the view already has a parent, so a reused view is
                        // attached only when it is detached.
                        if (reuseFragment.getView().getParent() == null) {
                            container.addView(reuseFragment.getView());
                        }

                        return reuseFragment.getView();
                    }
                }

                // Pads with nulls so set(position) works for any position; with 1 entry and
                // position 3, three nulls are added and the size becomes 4.
                while (position >= childFragments.size()) {
                    childFragments.add(null);
                }

                // Reads the fields when called, so a child sees whatever order is current when it
                // pulls, not when it was created.
                PaymentProvider listener = new PaymentProvider() {
                    @Override
                    public PaymentInfoList getPaymentInfo() {
                        return paymentInfo;
                    }

                    @Override
                    public boolean getInstalment() {
                        return instalment;
                    }
                };

                //实例化页面
                fragment = RentPaymentDaysChildFragment.newInstance();
                fragment.setOnOrderRentPaymentInfoListener(listener);

                Bundle args = new Bundle();
                // Tells the child which list entry to render.
                args.putInt("POSITION", position);
                fragment.setArguments(args);

                childFragments.set(position, fragment);
                if (!fragment.isAdded()) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    // Added without a container id, so the manager does not place the view; it is
                    // attached to the pager by hand below. Position 2 gets the tag "koltab_2".
                    ft.add(fragment, String.format("koltab_%s", position));
                    ft.commit();
                    // Runs the add now, so the child's onViewCreated, including its data pull, has
                    // run and getView() is available on the next lines.
                    getChildFragmentManager().executePendingTransactions();
                }

                if (fragment.getView().getParent() == null) {
                    container.addView(fragment.getView());
                }
            } catch (Exception err) {
                Logger.L.error(err);
            }

            return fragment.getView();
        }

        @Override
        public int getCount() {
            // One page per bill in the current list.
            return paymentInfo.getPaymentInfoItems().size();
        }
    }

    private void setupViewPager() {
        // Pulls the current order from the listener when none has been rendered for this view yet.
        if (!this.dataLoaded && this.orderDataListener != null) {
            RentOrder data = this.orderDataListener.getDetailInfo();
            this.onEventMainThread(data);
        }

        this.amountVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the page the user swiped to.
                paymentDateMic.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /** The body {@link RentPaymentDaysViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(RentPaymentDaysFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rent_payment_days_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RentOrder data) {
        try {
            // Bound views are null before binding; a null order is ignored.
            if (this.amountVp == null || this.paymentDateMic == null || data == null) {
                return;
            }

            if (!this.viewCreated) {
                return;
            }

            List<PaymentInfo> dataList = data.getOrderPaymentBeanList();
            if (ObjectJudge.isNullOrEmpty(dataList)) {
                return;
            }
            // A single bill needs no tabs, so the indicator is hidden.
            if (dataList.size() < 2) {
                this.paymentDateMic.setVisibility(View.GONE);
            }

            this.dataLoaded = true;
            this.paymentInfo = new PaymentInfoList();
            this.instalment = data.getInstalment();
            this.paymentInfo.setPaymentInfoItems(dataList);
            // The count shown by children as "n/count" comes from the lease's pay number, not the
            // list size; a missing lease info throws and is logged below.
            this.paymentInfo.setPaymentCount(data.getOrderLeaseInfo().getPayNum());
            // Drops the cached child pages so that the new adapter builds them again from the new
            // data.
            FragmentTransaction removeTx = getChildFragmentManager().beginTransaction();
            for (RentPaymentDaysChildFragment child : this.childFragments) {
                if (child == null) {
                    continue;
                }
                View childView = child.getView();
                if (childView != null && childView.getParent() != null) {
                    ((ViewGroup) childView.getParent()).removeView(childView);
                }
                removeTx.remove(child);
            }
            removeTx.commit();
            getChildFragmentManager().executePendingTransactions();
            this.childFragments.clear();
            // A fresh adapter per order, so no page state carries over from the previous order.
            this.pagerAdapter = new PaymentDaysPagerAdapter();

            this.amountVp.setAdapter(this.pagerAdapter);
            this.paymentDateMic.setViewPager(this.amountVp);
            // One tab per bill, synced to the pager's current page before build() lays the
            // indicator out.
            this.paymentDateMic.setTabIndicatorNumber(dataList.size());
            this.paymentDateMic.setCurrentItem(this.amountVp.getCurrentItem());
            this.paymentDateMic.build();

            // With POSITION_NONE this rebuilds every page from the new list.
            this.pagerAdapter.notifyDataSetChanged();

            //等待支付的账单，展示待支付的账单
            for (PaymentInfo paymentInfo : dataList) {
                // Picks the first bill whose state equals the waiting value. For paid, paid,
                // waiting the pager jumps to page 2 without animation; if no bill is waiting the
                // current page stays.
                if (TextUtils.equals(paymentInfo.getPaymentState(), PayState.Waiting.getValue())) {
                    int index = dataList.indexOf(paymentInfo);
                    this.amountVp.setCurrentItem(index, false);
                    break;
                }
            }
        } catch (Exception err) {
            // Failures are logged and swallowed; steps already applied, such as a cleared child
            // list, stay in effect.
            Logger.L.error(err);
        }
    }

    @Override
    public void onFragmentCall(String action, BundleMap callbackData) {
        if (Objects.equals(action, "REFRESH")) {
            // The order travels under "DETAIL_INFO"; the view and null checks happen inside
            // onEventMainThread.
            RentOrder data = (RentOrder) callbackData.getObject("DETAIL_INFO");
            this.onEventMainThread(data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering twice would throw in EventBus, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.viewCreated = true;
        // Reset before setupViewPager so the pull there runs for this new view.
        this.dataLoaded = false;
        this.setupViewPager();
    }

    public void setOnOrderDataListener(DetailCallback listener) {
        this.orderDataListener = listener;
    }

    public static RentPaymentDaysFragment newInstance() {
        return newInstance(
                new RentPaymentDaysFragment());
    }
}
