/*
 * Checks how RentCalculator.getRelativeMinRentMoney picks a rent from day-based tiers for a lease
 * term. The tier with the largest day not above the term applies, even when the tiers are given
 * unsorted. A term below every tier gets the fallback value passed in.
 */
package com.pelvivel.mibao.utils;

import static org.junit.Assert.assertEquals;

import com.pelvivel.mibao.beans.RentTier;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class RentCalculatorTest {

    /**
     * A fallback value unlike any tier's rent, so a fallback result cannot be mistaken for a
     * tier's rent.
     */
    private static final double NO_TIER = 999;

    private static RentTier tier(int day, double rent) {
        RentTier t = new RentTier();
        t.setDay(day);
        t.setRent(rent);
        return t;
    }

    // Given out of order on purpose: the calculator sorts tiers by day.
    private final List<RentTier> tiers = Arrays.asList(tier(30, 300), tier(1, 500), tier(7, 400));

    @Test
    public void termInsideATierGetsThatTiersRent() {
        // Term 10 lies between the 7-day and 30-day tiers, so the 7-day rent of 400 applies; delta
        // 0 demands an exact match.
        assertEquals(400, RentCalculator.getRelativeMinRentMoney(tiers, 10, NO_TIER), 0);
    }

    @Test
    public void termBeyondTheLastTierGetsTheLastTiersRent() {
        // Term 45 is at least 30, the last tier's day, so that tier's rent of 300 holds.
        assertEquals(300, RentCalculator.getRelativeMinRentMoney(tiers, 45, NO_TIER), 0);
    }

    @Test
    public void termShorterThanTheFirstTierFallsBack() {
        // Term 0 is below the first tier's day of 1, so the fallback comes back.
        assertEquals(NO_TIER, RentCalculator.getRelativeMinRentMoney(tiers, 0, NO_TIER), 0);
    }

    @Test
    public void singleTierAppliesFromItsDayOn() {
        List<RentTier> one = Arrays.asList(tier(3, 200));
        // A term equal to the tier's day already counts as inside it; term 2 does not.
        assertEquals(200, RentCalculator.getRelativeMinRentMoney(one, 3, NO_TIER), 0);
        assertEquals(200, RentCalculator.getRelativeMinRentMoney(one, 5, NO_TIER), 0);
        assertEquals(NO_TIER, RentCalculator.getRelativeMinRentMoney(one, 2, NO_TIER), 0);
    }
}
