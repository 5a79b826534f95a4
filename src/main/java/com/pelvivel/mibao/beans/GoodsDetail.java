/*
 * Holds the full detail of one goods item as a subclass of BaseResponse typed on itself: name,
 * prices, lease limits, images, merchant and shop data, specification lists, insurance flags and
 * activity data, each read and written through a plain getter and setter. Two static nested
 * classes model nested objects: SpecificationCombination, a priced set of six specification value
 * and name pairs held here as displaySpecificationCombination, and ExpireDetail, a titled expiry
 * note kept in expireDetailList. Apart from one lazily created list in SpecificationCombination,
 * no accessor checks, copies or defaults its value.
 */
package com.pelvivel.mibao.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields without initializers start at Java defaults: null for lists, strings and objects, 0 for
 * numbers and false for booleans; activityId is the only field given an explicit value, also 0.
 */
public class GoodsDetail extends BaseResponse<GoodsDetail> {

    private int id;
    private String name;

    /**
     * Returns the stored string as is; it stays null until setRongCloudUserId runs, and no
     * accessor here fills it from another field.
     */
    public String getRongCloudUserId() {
        return rongCloudUserId;
    }

    public void setRongCloudUserId(String rongCloudUserId) {
        this.rongCloudUserId = rongCloudUserId;
    }

    /**
     * Declared after its accessors, as are a few fields below; Java resolves fields anywhere in
     * the class body, so this order changes nothing.
     */
    private String rongCloudUserId;
    /**
     * payWay, like deliveryWay and leaseType, is a free string with no set of allowed values
     * enforced here.
     */
    private String payWay;
    /**
     * originalPrice and displayRent are doubles here, while GoodsSummary keeps displayRent as an
     * int and originalPrice as a String, so copying between the two needs conversion; for example
     * an int cast turns a rent of 29.9 into 29.
     */
    private double originalPrice;
    private double displayRent;
    private String leaseType;
    /**
     * Stays null until setImgJson runs, since getImgJson does no defaulting, so callers should
     * check it before iterating.
     */
    private List<UrlInfo> imgJson;
    private String introduceDetail;
    private String deliveryStr;
    /**
     * merchantId, merchantName and merchantLogo are set independently; nothing in this class ties
     * the name or logo to the id.
     */
    private int merchantId;
    private String merchantName;
    private String merchantLogo;
    /**
     * Every boolean field in this class, such as collected, starts false, so an object whose
     * setters never ran reports each of these flags as off.
     */
    private boolean collected;
    private boolean customLease;
    /**
     * minLease and maxLease start at 0 and their setters store any int, so the class itself does
     * not keep minLease at or below maxLease.
     */
    private int minLease;
    private int maxLease;
    /**
     * Declared as List<Object>, so readers get untyped elements and must cast them; the list is
     * null until set.
     */
    private List<Object> specificationCombinationList;
    /**
     * characteristics, skuStr and displaySku are returned by reference, so changes made to a
     * returned list are seen by later getter calls.
     */
    private List<ItemInfo> characteristics;
    private List<String> skuStr;
    private List<String> displaySku;
    private int rentCount;
    /**
     * leaseDays is a String, not a number, unlike leaseDay in SpecificationCombination, which is
     * an int.
     */
    private String leaseDays;
    private String delivery;
    /**
     * The combination shown for this goods item; it is null until set, but once present its
     * getCustomRentList never returns null.
     */
    private SpecificationCombination displaySpecificationCombination;
    private boolean enabled;
    private int onePaySatisfyDay;
    /**
     * isLevelReturn and isHideShare are ints, not booleans, so their getters return the raw number
     * and callers decide which values count as set.
     */
    private int isLevelReturn;
    /**
     * This stock is separate from the stock in SpecificationCombination; neither is derived from
     * the other.
     */
    private int stock;
    private String shopName;
    private List<SpecificationInfo> specificationJson;
    private String deliveryWay;
    /**
     * accidentInsurance is a double, while insuranceSwitch and insuranceMandatory are independent
     * flags that start false.
     */
    private double accidentInsurance;
    private boolean insuranceSwitch;
    private boolean insuranceMandatory;
    /**
     * A wildcard list: its elements can only be read as Object, and setInsurances accepts a list
     * of any element type.
     */
    private List<?> insurances;
    private int isHideShare;
    private String processImg;
    private String oldLevel;
    private String oldLevelStr;
    /**
     * oldLevel, oldLevelStr and oldLevelStr2 are three separate strings; none is computed from
     * another, so each must be set on its own.
     */
    private String oldLevelStr2;

    /**
     * Reads activityGoodsBanner, which is declared after this method; it stays null until
     * setActivityGoodsBanner runs.
     */
    public String getActivityGoodsBanner() {
        return activityGoodsBanner;
    }

    public void setActivityGoodsBanner(String activityGoodsBanner) {
        this.activityGoodsBanner = activityGoodsBanner;
    }

    private String activityGoodsBanner;
    /**
     * preferentialReduction is an int, so a reduction with a fractional part cannot be held here
     * even though the prices above are doubles.
     */
    private int preferentialReduction;
    private String activity;
    private boolean onePay;
    /**
     * Its accessors keep the same spelling: isActivitywitch and setActivitywitch.
     */
    private boolean activitywitch;
    private boolean activityStatus;
    private boolean standardized;
    /**
     * Held as a bare Object, so getMerchantList gives no element type and callers must check the
     * runtime type before casting.
     */
    private Object merchantList;
    /**
     * merchantGoodsCount is stored as given and is not computed from merchantList.
     */
    private int merchantGoodsCount;

    /** 是否可租赁 **/
    private boolean borrowEnabled;

    private boolean fullDeposit;

    /** 活动id **/
    private long activityId = 0;

    /** 活动名称 **/
    private String activityName;

    /**
     * Returns the list as stored, null until setExpireDetailList runs; the field is declared just
     * below this accessor.
     */
    public List<ExpireDetail> getExpireDetailList() {
        return expireDetailList;
    }

    public void setExpireDetailList(List<ExpireDetail> expireDetailList) {
        this.expireDetailList = expireDetailList;
    }

    /** 商品的过期说明 **/
    private List<ExpireDetail> expireDetailList;

    public double getAccidentInsurance() {
        return accidentInsurance;
    }

    public String getActivity() {
        return activity;
    }

    /**
     * Returns a long, unlike the int ids elsewhere in this class; it is 0 until setActivityId
     * stores another value.
     */
    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public List<ItemInfo> getCharacteristics() {
        return characteristics;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getDeliveryStr() {
        return deliveryStr;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public double getDisplayRent() {
        return displayRent;
    }

    public List<String> getDisplaySku() {
        return displaySku;
    }

    public SpecificationCombination getDisplaySpecificationCombination() {
        return displaySpecificationCombination;
    }

    public int getId() {
        return id;
    }

    public List<UrlInfo> getImgJson() {
        return imgJson;
    }

    public List<?> getInsurances() {
        return insurances;
    }

    public String getIntroduceDetail() {
        return introduceDetail;
    }

    public int getIsHideShare() {
        return isHideShare;
    }

    public int getIsLevelReturn() {
        return isLevelReturn;
    }

    public String getLeaseDays() {
        return leaseDays;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public int getMaxLease() {
        return maxLease;
    }

    public int getMerchantGoodsCount() {
        return merchantGoodsCount;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public Object getMerchantList() {
        return merchantList;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getMinLease() {
        return minLease;
    }

    public String getName() {
        return name;
    }

    public String getOldLevel() {
        return oldLevel;
    }

    public String getOldLevelStr() {
        return oldLevelStr;
    }

    public String getOldLevelStr2() {
        return oldLevelStr2;
    }

    public int getOnePaySatisfyDay() {
        return onePaySatisfyDay;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPayWay() {
        return payWay;
    }

    public int getPreferentialReduction() {
        return preferentialReduction;
    }

    public String getProcessImg() {
        return processImg;
    }

    public int getRentCount() {
        return rentCount;
    }

    public String getShopName() {
        return shopName;
    }

    public List<String> getSkuStr() {
        return skuStr;
    }

    public List<Object> getSpecificationCombinationList() {
        return specificationCombinationList;
    }

    public List<SpecificationInfo> getSpecificationJson() {
        return specificationJson;
    }

    public int getStock() {
        return stock;
    }

    /**
     * activityStatus and activitywitch are separate flags, both false until set; the class does
     * not combine them.
     */
    public boolean isActivityStatus() {
        return activityStatus;
    }

    public boolean isActivitywitch() {
        return activitywitch;
    }

    /**
     * borrowEnabled is read separately from enabled; neither getter consults the other.
     */
    public boolean isBorrowEnabled() {
        return borrowEnabled;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isCustomLease() {
        return customLease;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFullDeposit() {
        return fullDeposit;
    }

    public boolean isInsuranceMandatory() {
        return insuranceMandatory;
    }

    public boolean isInsuranceSwitch() {
        return insuranceSwitch;
    }

    public boolean isOnePay() {
        return onePay;
    }

    public boolean isStandardized() {
        return standardized;
    }

    public void setAccidentInsurance(double accidentInsurance) {
        this.accidentInsurance = accidentInsurance;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStatus(boolean activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivitywitch(boolean activitywitch) {
        this.activitywitch = activitywitch;
    }

    public void setBorrowEnabled(boolean borrowEnabled) {
        this.borrowEnabled = borrowEnabled;
    }

    public void setCharacteristics(List<ItemInfo> characteristics) {
        this.characteristics = characteristics;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCustomLease(boolean customLease) {
        this.customLease = customLease;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDeliveryStr(String deliveryStr) {
        this.deliveryStr = deliveryStr;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setDisplayRent(double displayRent) {
        this.displayRent = displayRent;
    }

    public void setDisplaySku(List<String> displaySku) {
        this.displaySku = displaySku;
    }

    public void setDisplaySpecificationCombination(SpecificationCombination displaySpecificationCombination) {
        this.displaySpecificationCombination = displaySpecificationCombination;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFullDeposit(boolean fullDeposit) {
        this.fullDeposit = fullDeposit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgJson(List<UrlInfo> imgJson) {
        this.imgJson = imgJson;
    }

    public void setInsuranceMandatory(boolean insuranceMandatory) {
        this.insuranceMandatory = insuranceMandatory;
    }

    public void setInsuranceSwitch(boolean insuranceSwitch) {
        this.insuranceSwitch = insuranceSwitch;
    }

    public void setInsurances(List<?> insurances) {
        this.insurances = insurances;
    }

    public void setIntroduceDetail(String introduceDetail) {
        this.introduceDetail = introduceDetail;
    }

    public void setIsHideShare(int isHideShare) {
        this.isHideShare = isHideShare;
    }

    public void setIsLevelReturn(int isLevelReturn) {
        this.isLevelReturn = isLevelReturn;
    }

    public void setLeaseDays(String leaseDays) {
        this.leaseDays = leaseDays;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public void setMaxLease(int maxLease) {
        this.maxLease = maxLease;
    }

    public void setMerchantGoodsCount(int merchantGoodsCount) {
        this.merchantGoodsCount = merchantGoodsCount;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantList(Object merchantList) {
        this.merchantList = merchantList;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMinLease(int minLease) {
        this.minLease = minLease;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldLevel(String oldLevel) {
        this.oldLevel = oldLevel;
    }

    public void setOldLevelStr(String oldLevelStr) {
        this.oldLevelStr = oldLevelStr;
    }

    public void setOldLevelStr2(String oldLevelStr2) {
        this.oldLevelStr2 = oldLevelStr2;
    }

    public void setOnePay(boolean onePay) {
        this.onePay = onePay;
    }

    public void setOnePaySatisfyDay(int onePaySatisfyDay) {
        this.onePaySatisfyDay = onePaySatisfyDay;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPreferentialReduction(int preferentialReduction) {
        this.preferentialReduction = preferentialReduction;
    }

    public void setProcessImg(String processImg) {
        this.processImg = processImg;
    }

    public void setRentCount(int rentCount) {
        this.rentCount = rentCount;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSkuStr(List<String> skuStr) {
        this.skuStr = skuStr;
    }

    public void setSpecificationCombinationList(List<Object> specificationCombinationList) {
        this.specificationCombinationList = specificationCombinationList;
    }

    public void setSpecificationJson(List<SpecificationInfo> specificationJson) {
        this.specificationJson = specificationJson;
    }

    public void setStandardized(boolean standardized) {
        this.standardized = standardized;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Static nested class, so it needs no enclosing GoodsDetail instance. It pairs six
     * specification values, first through sixth, with six matching name fields, and carries rent,
     * original rent, echo values, price, stock, lease day and timestamps.
     */
    public static class SpecificationCombination {
        private long createTime;
        /**
         * May be null here; only getCustomRentList replaces null, so code reading the field
         * directly must check it.
         */
        private List<RentTier> customRentList;
        private boolean deleted;
        private double echoOriginalPrice;

        /**
         * createTime and updateTime are longs, both 0 until set; no method here compares or fills
         * them.
         */
        public long getCreateTime() {
            return createTime;
        }

        /**
         * On first read with no list set, creates and stores an empty ArrayList, so later calls
         * return that same list and items added to it stay in this object. Calling
         * setCustomRentList(null) clears it, and the next read creates a fresh empty list.
         */
        public List<RentTier> getCustomRentList() {
            if (customRentList == null) {
                customRentList = new ArrayList<>();
            }
            return customRentList;
        }

        public double getEchoOriginalPrice() {
            return echoOriginalPrice;
        }

        public double getEchoRent() {
            return echoRent;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getId() {
            return id;
        }

        public int getLeaseDay() {
            return leaseDay;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getOriginalRent() {
            return originalRent;
        }

        /**
         * rent, originalRent, echoRent, originalPrice and echoOriginalPrice are five separate
         * doubles; none is computed from another here.
         */
        public double getRent() {
            return rent;
        }

        /**
         * rentGroup is returned as stored and may be null.
         */
        public String getRentGroup() {
            return rentGroup;
        }

        public String getSpecificationFifth() {
            return specificationFifth;
        }

        public String getSpecificationFifthName() {
            return specificationFifthName;
        }

        /**
         * Each specification value has a matching name field, such as specificationFirst with
         * specificationFirstName; the two are set separately and nothing keeps them in step.
         */
        public String getSpecificationFirst() {
            return specificationFirst;
        }

        public String getSpecificationFirstName() {
            return specificationFirstName;
        }

        public String getSpecificationFourth() {
            return specificationFourth;
        }

        public String getSpecificationFourthName() {
            return specificationFourthName;
        }

        public String getSpecificationSecond() {
            return specificationSecond;
        }

        public String getSpecificationSecondName() {
            return specificationSecondName;
        }

        public String getSpecificationSixth() {
            return specificationSixth;
        }

        public String getSpecificationSixthName() {
            return specificationSixthName;
        }

        public String getSpecificationThird() {
            return specificationThird;
        }

        public String getSpecificationThirdName() {
            return specificationThirdName;
        }

        public int getStock() {
            return stock;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * version is an int stored as given; no method here changes it.
         */
        public int getVersion() {
            return version;
        }

        /**
         * deleted is false until set; no getter in this class hides or filters anything by it.
         */
        public boolean isDeleted() {
            return deleted;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCustomRentList(List<RentTier> customRentList) {
            this.customRentList = customRentList;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setEchoOriginalPrice(double echoOriginalPrice) {
            this.echoOriginalPrice = echoOriginalPrice;
        }

        public void setEchoRent(double echoRent) {
            this.echoRent = echoRent;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeaseDay(int leaseDay) {
            this.leaseDay = leaseDay;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setOriginalRent(double originalRent) {
            this.originalRent = originalRent;
        }

        public void setRent(double rent) {
            this.rent = rent;
        }

        public void setRentGroup(String rentGroup) {
            this.rentGroup = rentGroup;
        }

        public void setSpecificationFifth(String specificationFifth) {
            this.specificationFifth = specificationFifth;
        }

        public void setSpecificationFifthName(String specificationFifthName) {
            this.specificationFifthName = specificationFifthName;
        }

        public void setSpecificationFirst(String specificationFirst) {
            this.specificationFirst = specificationFirst;
        }

        public void setSpecificationFirstName(String specificationFirstName) {
            this.specificationFirstName = specificationFirstName;
        }

        public void setSpecificationFourth(String specificationFourth) {
            this.specificationFourth = specificationFourth;
        }

        public void setSpecificationFourthName(String specificationFourthName) {
            this.specificationFourthName = specificationFourthName;
        }

        public void setSpecificationSecond(String specificationSecond) {
            this.specificationSecond = specificationSecond;
        }

        public void setSpecificationSecondName(String specificationSecondName) {
            this.specificationSecondName = specificationSecondName;
        }

        public void setSpecificationSixth(String specificationSixth) {
            this.specificationSixth = specificationSixth;
        }

        public void setSpecificationSixthName(String specificationSixthName) {
            this.specificationSixthName = specificationSixthName;
        }

        public void setSpecificationThird(String specificationThird) {
            this.specificationThird = specificationThird;
        }

        public void setSpecificationThirdName(String specificationThirdName) {
            this.specificationThirdName = specificationThirdName;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * These fields are declared after the accessors that use them; where a field sits in the
         * class body does not change behaviour.
         */
        private double echoRent;
        private int goodsId;
        private int id;
        private int leaseDay;
        private double originalPrice;
        private double originalRent;
        private double rent;
        private String rentGroup;
        private String specificationFifth;
        private String specificationFifthName;
        private String specificationFirst;
        private String specificationFirstName;
        private String specificationFourth;
        private String specificationFourthName;
        private String specificationSecond;
        private String specificationSecondName;
        private String specificationSixth;
        private String specificationSixthName;
        private String specificationThird;
        private String specificationThirdName;
        private int stock;
        private long updateTime;
        private int version;

    }

    /**
     * Static nested holder for one expiry note with four string fields: id, title, resume and
     * detail.
     */
    public static class ExpireDetail {

        private String detail;

        public String getDetail() {
            return detail;
        }

        /**
         * Returns the id as a String, unlike the int and long ids in the enclosing class.
         */
        public String getId() {
            return id;
        }

        public String getResume() {
            return resume;
        }

        public String getTitle() {
            return title;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * id, resume and title are declared after their accessors; like detail, each is null until
         * its setter runs.
         */
        private String id;

        private String resume;
        private String title;
    }

}
