package com.cloud.basicfun.behavior;

/** Kind of an event statistic: a plain count, a count with properties, or a numeric value. */
public enum BehaviorType {
    /**
     * The ordinals are Count 0, Properties 1 and Numerical 2. Reordering changes them.
     */
    Count,
    Properties,
    Numerical
}
