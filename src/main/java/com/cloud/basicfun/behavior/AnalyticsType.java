package com.cloud.basicfun.behavior;

/** What a page's lifecycle reports: only page views, or everything. */
public enum AnalyticsType {
    /**
     * Declaration order fixes ordinal(): StatisticalPage is 0 and All is 1.
     */
    StatisticalPage,
    All
}
