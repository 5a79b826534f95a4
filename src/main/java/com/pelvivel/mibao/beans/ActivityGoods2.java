/*
 * Holds one activity goods record: activity and price fields at the top level, plus a nested
 * GoodsSpecification for a single specification combination with its inventory counts, rent tiers
 * and six specification value/name pairs. The class extends BaseResponse parameterised with
 * itself. No method computes anything, and getters return stored fields. The exceptions are
 * getGoodsSpecificationCombination and GoodsSpecification.getCustomRentList, which replace a null
 * field with an empty object on first read and keep it. Fields named alike at both levels
 * (activityId, activityName, activityGoodsBanner, originalRent, price, rent) are stored
 * separately, and nothing copies or compares them between the outer object and the nested one.
 */
package com.pelvivel.mibao.beans;

import java.util.ArrayList;
import java.util.List;

// 活动商品的租赁情况
public class ActivityGoods2 extends BaseResponse<ActivityGoods2> {
    private String activityGoodsBanner;
    private long activityId;
    private String activityName;
    /**
     * Defaults to false until setActivityStatus is called; it is read through isActivityStatus
     * rather than a get-prefixed getter.
     */
    private boolean activityStatus;
    /**
     * Stays null until a setter stores one, but callers never see null through the getter, which
     * creates an empty GoodsSpecification on demand.
     */
    private GoodsSpecification goodsSpecificationCombination;
    /**
     * The four money fields are independent doubles; no code here derives promotionRent or rent
     * from originalRent or price, so whoever fills the object must keep them consistent.
     */
    private double originalRent;
    private double price;
    private double promotionRent;
    private double rent;

    /**
     * Static nested class, so it can be created and filled without an ActivityGoods2 instance, as
     * getGoodsSpecificationCombination does with the no-argument constructor.
     */
    public static class GoodsSpecification {
        private String activityGoodsBanner;
        private int activityGoodsId;
        private int activityGoodsSpecificationId;
        private long activityId;
        private String activityName;
        /**
         * Held as an int, while rent, originalRent and price in this class are doubles, so any
         * fractional part cannot be stored here.
         */
        private int activityRent;
        private long createTime;
        /**
         * May be null after construction or after setCustomRentList(null); read it through
         * getCustomRentList to get a non-null list.
         */
        private List<RentTier> customRentList;
        /**
         * Defaults to false and is read through isDeleted; nothing in this class filters deleted
         * entries.
         */
        private boolean deleted;
        private double echoOriginalPrice;
        private double echoRent;
        private int goodsId;
        private int id;
        private int leaseDay;
        private double originalPrice;
        private double originalRent;
        private double price;
        /**
         * remainingInventory, stock and totalInventory are three separate counts; no code here
         * keeps remainingInventory within totalInventory or ties stock to either.
         */
        private int remainingInventory;
        private double rent;
        /**
         * A plain String here, whereas GoodsRentDetail declares a field of the same name as a List
         * of RentTier, so the two are not interchangeable.
         */
        private String rentGroup;
        /**
         * The six specifications are stored as fixed value/name field pairs, not as a list, so
         * code that wants all of them must call each getter in turn; unlike SpecificationInfo, a
         * missing value is returned as null, not as an empty string.
         */
        private String specificationFifth;                  // 规格5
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
        private int totalInventory;
        private long updateTime;
        /**
         * Stored and returned as given; this class never increments or checks it.
         */
        private int version;

        public String getActivityGoodsBanner() {
            return activityGoodsBanner;
        }

        public int getActivityGoodsId() {
            return activityGoodsId;
        }

        public int getActivityGoodsSpecificationId() {
            return activityGoodsSpecificationId;
        }

        public long getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public int getActivityRent() {
            return activityRent;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * On a null field this creates an empty ArrayList and stores it, so repeated calls return
         * the same list and items added to it stay on this object. For example, after
         * setCustomRentList(null) the next call returns a fresh empty list, and the call after
         * that returns the same list.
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

        public double getPrice() {
            return price;
        }

        public int getRemainingInventory() {
            return remainingInventory;
        }

        public double getRent() {
            return rent;
        }

        public String getRentGroup() {
            return rentGroup;
        }

        public String getSpecificationFifth() {
            return specificationFifth;
        }

        public String getSpecificationFifthName() {
            return specificationFifthName;
        }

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

        public int getTotalInventory() {
            return totalInventory;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getVersion() {
            return version;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setActivityGoodsBanner(String activityGoodsBanner) {
            this.activityGoodsBanner = activityGoodsBanner;
        }

        public void setActivityGoodsId(int activityGoodsId) {
            this.activityGoodsId = activityGoodsId;
        }

        public void setActivityGoodsSpecificationId(int activityGoodsSpecificationId) {
            this.activityGoodsSpecificationId = activityGoodsSpecificationId;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityRent(int activityRent) {
            this.activityRent = activityRent;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list show through getCustomRentList; passing null is allowed and is undone by the next
         * getter call.
         */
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

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRemainingInventory(int remainingInventory) {
            this.remainingInventory = remainingInventory;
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

        public void setTotalInventory(int totalInventory) {
            this.totalInventory = totalInventory;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    public String getActivityGoodsBanner() {
        return activityGoodsBanner;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * Lazily creates an empty GoodsSpecification whose numeric fields are zero and whose
     * references are null, and keeps it. A caller can therefore chain calls such as
     * getGoodsSpecificationCombination().getStock() without a null check, and gets 0 when no
     * specification was set.
     */
    public GoodsSpecification getGoodsSpecificationCombination() {
        if(goodsSpecificationCombination==null){
            goodsSpecificationCombination=new GoodsSpecification();
        }
        return goodsSpecificationCombination;
    }

    public double getOriginalRent() {
        return originalRent;
    }

    public double getPrice() {
        return price;
    }

    public double getPromotionRent() {
        return promotionRent;
    }

    public double getRent() {
        return rent;
    }

    public boolean isActivityStatus() {
        return activityStatus;
    }

    public void setActivityGoodsBanner(String activityGoodsBanner) {
        this.activityGoodsBanner = activityGoodsBanner;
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

    /**
     * Accepts null; the next getter call then replaces it with a new empty GoodsSpecification
     * rather than returning null.
     */
    public void setGoodsSpecificationCombination(GoodsSpecification goodsSpecificationCombination) {
        this.goodsSpecificationCombination = goodsSpecificationCombination;
    }

    public void setOriginalRent(double originalRent) {
        this.originalRent = originalRent;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPromotionRent(double promotionRent) {
        this.promotionRent = promotionRent;
    }

    public void setRent(double rent) {
        this.rent = rent;
    }
}
