/*
 * Holds one rental order inside a response whose payload is the same type: goods and merchant
 * details, contact and delivery data, rent and price amounts, coupon data, terms for paying all at
 * once, a state string and four nested detail objects for bill, buyout, compensation and return
 * payments. The string constants name state values, but nothing in this class compares state
 * against them. isStore is the only derived check, and it matches the delivery way against a fixed
 * literal. Numbers start at zero, booleans at false and instance references at null until set.
 */
package com.pelvivel.mibao.beans;

import android.text.TextUtils;

import java.util.List;

/**
 * 租赁订单
 */

public class RentOrder2 extends BaseResponse<RentOrder2>{
    /**
     * getState returns the raw string unchanged, so compare it with these constants using equals
     * or TextUtils.equals, never ==.
     */
    public static final String STATE_PENDING_PAY = "pending_pay";
    public static final String STATE_RUNNING = "running";
    public static final String STATE_RUNNING_OVERDUE = "running_overdue";
    public static final String STATE_RETURN_OVERDUE = "return_overdue";
    public static final String STATE_COMPENSATE_OVERDUE = "compensate_overdue";
    public static final String STATE_PENDING_USER_COMPENSATE = "pending_user_compensate";
    //买断支付中
    public static final String STATE_BUYOUT_PAY = "buyout_pay";
    //accidentInsurance	能否申请意外险 (0:不能 1:可以)
    private int accidentInsurance;
    //		brandName	品牌
    private String brandName;
    //		contact	联系人
    private String contact;
    //		image	缩略图
    private String image;
    //		deliveryWay	配送方式 PRIVATE_STORE 到店自提
    private String deliveryWay;
    //		description	描述
    private String description;
    //		goodsId	商品ID
    private int goodsId;
    //		id	主键ID
    private int id;
    //		goodsName	商品名称
    private String goodsName;
    //		nextPayNum	最新账单期数
    private int nextPayNum;
    //		orderBillPaymentDetailBean	账单期数支付后
    private BillPayment orderBillPaymentDetailBean;
    //		orderBuyoutPaymentDetailBean	买断支付后
    private BuyoutPayment orderBuyoutPaymentDetailBean;
    //		orderCompensatePaymentDetailBean	承租人违约金支付后
    private CompensatePayment orderCompensatePaymentDetailBean;
    //		orderReturnPaymentDetailBean	退货支付后
    private ReturnGoodsInfo orderReturnPaymentDetailBean;
    //		phone	手机号
    private String phone;
    //		price	商品价格
    private int price;
    //		rent	租金
    private int rent;
    //		receive_address	收货地址
    private String receiveAddress;
    //		specification	商品规格
    private List<GoodsNameHolder> specification;
    //		state	状态
    private String state;
    //		totalRent	已经支付的租金
    private double totalRent;
    //		userBonusId	优惠券ID
    private int userBonusId;
    //		userBonusName	优惠券名
    private String userBonusName;
    //		userBonusPrice	优惠券价格
    private int userBonusPrice;
    //disposablePaymentEnabled  disposable_payment_enabled	Boolean	是否允许一次性支付全部订单租金
    private boolean disposablePaymentEnabled;
    //disposablePaymentDiscount  disposable_payment_discount	Double	一次性支付折扣
    private double disposablePaymentDiscount;
    //disposablePaymentTotalAmount   disposable_payment_total_amount	Double	一次性支付总金额
    private double disposablePaymentTotalAmount;
    //merchantName	商家名称
    private String merchantName;

    /**
     * This flag is an int rather than a boolean; per the field note, 0 means it cannot be applied
     * for and 1 means it can, and nothing here rejects other values.
     */
    public int getAccidentInsurance() {
        return accidentInsurance;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getContact() {
        return contact;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The discount and total for paying all rent at once are doubles, while rent and price are
     * ints, so mixing them in arithmetic promotes the ints to double.
     */
    public double getDisposablePaymentDiscount() {
        return disposablePaymentDiscount;
    }

    public double getDisposablePaymentTotalAmount() {
        return disposablePaymentTotalAmount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * The latest bill period is an int here, while BillPayment keeps its stage as a String, so
     * converting between the two is left to callers.
     */
    public int getNextPayNum() {
        return nextPayNum;
    }

    /**
     * Each of the four payment detail getters returns its nested object as stored and is null
     * until its setter runs, so check for null before reading its fields.
     */
    public BillPayment getOrderBillPaymentDetailBean() {
        return orderBillPaymentDetailBean;
    }

    public BuyoutPayment getOrderBuyoutPaymentDetailBean() {
        return orderBuyoutPaymentDetailBean;
    }

    public CompensatePayment getOrderCompensatePaymentDetailBean() {
        return orderCompensatePaymentDetailBean;
    }

    public ReturnGoodsInfo getOrderReturnPaymentDetailBean() {
        return orderReturnPaymentDetailBean;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Price and rent are ints and totalRent is a double, and this class enforces no relation among
     * them.
     */
    public int getPrice() {
        return price;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public int getRent() {
        return rent;
    }

    /**
     * Returns the stored GoodsNameHolder list reference, which is null until set.
     */
    public List<GoodsNameHolder> getSpecification() {
        return specification;
    }

    /**
     * The state may be null until set; compare it with the STATE_ constants using string equality.
     */
    public String getState() {
        return state;
    }

    public double getTotalRent() {
        return totalRent;
    }

    public int getUserBonusId() {
        return userBonusId;
    }

    public String getUserBonusName() {
        return userBonusName;
    }

    /**
     * The coupon price is an int like price, so coupon value and goods price share one integer
     * representation.
     */
    public int getUserBonusPrice() {
        return userBonusPrice;
    }

    /**
     * The getters for the discount and total amount return their stored values whatever this flag
     * holds, so callers must check the flag themselves.
     */
    public boolean isDisposablePaymentEnabled() {
        return disposablePaymentEnabled;
    }

    /**
     * True only when deliveryWay exactly equals "PRIVATE_STORE". TextUtils.equals treats null
     * against this literal as unequal, so an unset delivery way gives false, and "private_store"
     * also gives false because the match is case-sensitive.
     */
    public boolean isStore() {
        return TextUtils.equals("PRIVATE_STORE",getDeliveryWay());
    }

    public void setAccidentInsurance(int accidentInsurance) {
        this.accidentInsurance = accidentInsurance;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * isStore reads this value, so any spelling other than the exact upper-case literal makes the
     * order count as not store pickup.
     */
    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisposablePaymentDiscount(double disposablePaymentDiscount) {
        this.disposablePaymentDiscount = disposablePaymentDiscount;
    }

    public void setDisposablePaymentEnabled(boolean disposablePaymentEnabled) {
        this.disposablePaymentEnabled = disposablePaymentEnabled;
    }

    public void setDisposablePaymentTotalAmount(double disposablePaymentTotalAmount) {
        this.disposablePaymentTotalAmount = disposablePaymentTotalAmount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setNextPayNum(int nextPayNum) {
        this.nextPayNum = nextPayNum;
    }

    public void setOrderBillPaymentDetailBean(BillPayment orderBillPaymentDetailBean) {
        this.orderBillPaymentDetailBean = orderBillPaymentDetailBean;
    }

    public void setOrderBuyoutPaymentDetailBean(BuyoutPayment orderBuyoutPaymentDetailBean) {
        this.orderBuyoutPaymentDetailBean = orderBuyoutPaymentDetailBean;
    }

    public void setOrderCompensatePaymentDetailBean(CompensatePayment orderCompensatePaymentDetailBean) {
        this.orderCompensatePaymentDetailBean = orderCompensatePaymentDetailBean;
    }

    public void setOrderReturnPaymentDetailBean(ReturnGoodsInfo orderReturnPaymentDetailBean) {
        this.orderReturnPaymentDetailBean = orderReturnPaymentDetailBean;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public void setSpecification(List<GoodsNameHolder> specification) {
        this.specification = specification;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalRent(double totalRent) {
        this.totalRent = totalRent;
    }

    public void setUserBonusId(int userBonusId) {
        this.userBonusId = userBonusId;
    }

    public void setUserBonusName(String userBonusName) {
        this.userBonusName = userBonusName;
    }

    public void setUserBonusPrice(int userBonusPrice) {
        this.userBonusPrice = userBonusPrice;
    }

    /**
     * One bill period's payment detail: the stage as a String, a late fee and overdue days as
     * ints, a payment timestamp as a long and a status text.
     */
    public static class BillPayment{
        //billStage	期数
        private String billStage;
        //delayAmount	违约金
        private int delayAmount;
    //        delayDay	逾期时间 天数
        private int delayDay;
    //        paymentTime	缴纳日期(时间戳)
        private long paymentTime;
    //        stateStr	状态描述
        private String stateStr;

        public String getBillStage() {
            return billStage;
        }

        /**
         * The late fee and overdue days are independent ints; nothing here derives the fee from
         * the days.
         */
        public int getDelayAmount() {
            return delayAmount;
        }

        public int getDelayDay() {
            return delayDay;
        }

        /**
         * Zero until set, so a zero here can also mean the time was never filled in.
         */
        public long getPaymentTime() {
            return paymentTime;
        }

        public String getStateStr() {
            return stateStr;
        }

        public void setBillStage(String billStage) {
            this.billStage = billStage;
        }

        public void setDelayAmount(int delayAmount) {
            this.delayAmount = delayAmount;
        }

        public void setDelayDay(int delayDay) {
            this.delayDay = delayDay;
        }

        public void setPaymentTime(long paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setStateStr(String stateStr) {
            this.stateStr = stateStr;
        }
    }

    /**
     * The buyout amount as an int and the time it was paid as a long, both zero until set.
     */
    public static class BuyoutPayment{
        //		buyoutMoney	买断金额
        private int buyoutMoney;
        //		createTime	缴纳时间
        private long createTime;

        public int getBuyoutMoney() {
            return buyoutMoney;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setBuyoutMoney(int buyoutMoney) {
            this.buyoutMoney = buyoutMoney;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Keeps the merchant's compensation amount and time apart from the renter's late fee and
     * overdue days, plus the amount owed, a status text and a state string.
     */
    public static class CompensatePayment {
        //		compensateAmount	商家赔偿金额
        private int compensateAmount;
        //		compensateTime	赔偿时间
        private long compensateTime;
        //		delayAmount	承租人支付违约金额
        private int delayAmount;
        //		delayDay	承租人逾期天数
        private int delayDay;
        //		paySteteStr	状态描述
        private String paySteteStr;
        //		price	应赔金额
        private int price;
        //		stateX	状态
        private String stateX;

        public int getCompensateAmount() {
            return compensateAmount;
        }

        public long getCompensateTime() {
            return compensateTime;
        }

        /**
         * This late fee belongs to the renter and is separate from the merchant's
         * compensateAmount; getPrice returns the amount owed, and none of the three is computed
         * from the others.
         */
        public int getDelayAmount() {
            return delayAmount;
        }

        public int getDelayDay() {
            return delayDay;
        }

        public String getPaySteteStr() {
            return paySteteStr;
        }

        public int getPrice() {
            return price;
        }

        /**
         * stateX is read separately and is not linked to the outer order's state field.
         */
        public String getStateX() {
            return stateX;
        }

        public void setCompensateAmount(int compensateAmount) {
            this.compensateAmount = compensateAmount;
        }

        public void setCompensateTime(long compensateTime) {
            this.compensateTime = compensateTime;
        }

        public void setDelayAmount(int delayAmount) {
            this.delayAmount = delayAmount;
        }

        public void setDelayDay(int delayDay) {
            this.delayDay = delayDay;
        }

        public void setPaySteteStr(String paySteteStr) {
            this.paySteteStr = paySteteStr;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setStateX(String stateX) {
            this.stateX = stateX;
        }
    }
}
