/*
 * Looks up rent amounts from RentTier entries, each a day threshold with a rent.
 * getRelativeMinRentMoney sorts a copy of the tiers by day and walks it with one ListIterator,
 * choosing a first-tier, middle or last-tier helper for each position. Each helper advances the
 * iterator and returns a rent, or 0 for no match. The loop returns the first positive value;
 * otherwise the fallback fruit or the last helper's result comes back.
 */
package com.pelvivel.mibao.utils;

import com.cloud.core.ObjectJudge;
import com.pelvivel.mibao.beans.RentTier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import common.functions.FourArgFunction;
import common.functions.ThreeArgFunction;

/**
 * Description : 租金计算器
 */
public class RentCalculator {

    /**
     * 从源数据中获取到第一条客户用租金列表
     */
    public static List<RentTier> getFirstCusRentList(List<RentTier> source) {
        // Returns a one-element subList of source, or a new empty list for null or empty input.
        List<RentTier> list = ObjectJudge.isNullOrEmpty(source) ? new ArrayList<RentTier>() : source.subList(0, 1);
        return list;
    }

    /**
     * 获取相对最小的租金金额
     *
     * @param source  参考原始租金列表
     * @param rentDay 要计算到的租期长度
     */
    public static double getRelativeMinRentMoney(final List<RentTier> source, int rentDay, double fruit) {
        double rent = fruit;

        // Null or empty tiers and negative days return the fallback unchanged.
        if (ObjectJudge.isNullOrEmpty(source) || rentDay < 0) {
            return rent;
        }

        // 排序
        List<RentTier> list = new ArrayList<>(source);
        // The sort works on the copy, so the caller's list order is untouched.
        Collections.sort(list, new Comparator<RentTier>() {
            @Override
            public int compare(RentTier rentTier, RentTier t1) {
                return Integer.valueOf(rentTier.getDay()).compareTo(t1.getDay());
            }
        });

        // 第一条租金的计算
        ThreeArgFunction<ListIterator<RentTier>, Integer, Double, Double> firstTierRent = new ThreeArgFunction<ListIterator<RentTier>, Integer, Double, Double>() {
            @Override
            public Double call(ListIterator<RentTier> itr, Integer rentDayParam, Double fruitParam) {
                // Used only when there is a single tier: a day below its threshold gives the
                // fallback, otherwise its rent.
                RentTier item = itr.next();
                if (rentDayParam < item.getDay()) {
                    return fruitParam;

                } else if (rentDayParam >= item.getDay()) {
                    return item.getRent();

                }
                return 0D;
            }
        };

        // 中间租金的计算
        FourArgFunction<ListIterator<RentTier>, Integer, Double, Boolean, Double> middleRent = new FourArgFunction<ListIterator<RentTier>, Integer,
                Double, Boolean, Double>() {
            @Override
            public Double call(ListIterator<RentTier> itr, Integer rentDayParam, Double fruitParam, Boolean isFirstTier) {
                RentTier item = itr.next();
                RentTier item1 = itr.next();
                // In first-tier mode, a day below the first threshold gives the fallback, a day in
                // [first, second) gives the first rent, and a day equal to the second threshold
                // gives the second rent. In later calls only the [item, item1) range matches.
                if (isFirstTier) {
                    if (rentDayParam < item.getDay()) {
                        return fruitParam;
                    } else if (rentDayParam == item.getDay() || (rentDayParam >= item.getDay() && rentDayParam < item1.getDay())) {
                        return item.getRent();
                    } else if (rentDayParam == item1.getDay()) {
                        return item1.getRent();
                    }

                } else if (rentDayParam >= item.getDay() && rentDayParam < item1.getDay()) {
                    return item.getRent();
                }

                // Stepping back one makes the second tier the next element, so the following call
                // uses it as its lower bound. For example, tiers at days 1, 7 and 30 are examined
                // as the pairs (1,7) and then (7,30).
                itr.previous();
                return 0D;
            }
        };

        // 最后的租金的计算
        ThreeArgFunction<ListIterator<RentTier>, Integer, Double, Double> lastRent = new ThreeArgFunction<ListIterator<RentTier>, Integer, Double, Double>() {
            @Override
            public Double call(ListIterator<RentTier> itr, Integer rentDayParam, Double fruitParam) {
                RentTier item = null;
                // Reads the next tier if one remains, otherwise steps back to the last one read.
                if (itr.hasNext()) {
                    item = itr.next();
                } else {
                    item = itr.previous();
                }

                if (rentDayParam >= item.getDay()) {
                    return item.getRent();
                }

                return fruitParam;
            }
        };

        // 开始计算
        ListIterator<RentTier> itr = list.listIterator();
        int total = list.size();
        // With tiers day 1→10, day 7→8, day 30→5 and rentDay 10, the pass over (1,7) returns 0 and
        // the pass over (7,30) returns 8. With rentDay 40, the third pass reaches lastRent and
        // returns 5.
        for (int i = 0; i < total; i++) {
            if (!itr.hasPrevious()) {
                // 第一条
                if (total > 1) {
                    rent = middleRent.call(itr, rentDay, fruit, true);
                    // A result of 0 means no match, so a tier whose rent is 0 is also treated as
                    // no match and the loop continues.
                    if (rent > 0) {
                        return rent;
                    }
                } else {
                    rent = firstTierRent.call(itr, rentDay, fruit);
                    if (rent > 0) {
                        return rent;
                    }
                }

            } else if (!itr.hasNext()) {
                // 已经是最后一条
                rent = lastRent.call(itr, rentDay, fruit);
                if (rent > 0) {
                    return rent;
                }

            } else if (i + 1 == list.size() && itr.hasNext()) {
                // 最后一次循环，但迭代器仍有下一条
                rent = lastRent.call(itr, rentDay, fruit);
                if (rent > 0) {
                    return rent;
                }

            } else {
                // 中间部分的租金
                rent = middleRent.call(itr, rentDay, fruit, false);
                if (rent > 0) {
                    return rent;
                }
            }
        }

        // Reached when no pass returned a positive value; this holds the last helper's result, not
        // necessarily fruit.
        return rent;
    }
}
