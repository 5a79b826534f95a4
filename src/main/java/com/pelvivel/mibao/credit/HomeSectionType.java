package com.pelvivel.mibao.credit;

/**
 * 首页版块类型
 */
public enum HomeSectionType {
    /**
     * 无
     */
    None,

    /**
     * 横幅
     */
    Banner,

    /**
     * 导航按钮
     */
    Nav,

    /**
     * Declaration order defines each section's ordinal, so new constants are added at the end.
     */
    RegBoot,

    /**
     * 限时特价标题
     */
    LimitedTimeOffersTitle,

    /**
     * 限时特价
     */
    LimitedTimeOffers,

    /**
     * 热租
     */
    Hot,

    /**
     * 米堡推荐标题
     */
    MibaoRecommendTitle,

    /**
     * 米堡推荐
     */
    MibaoRecommend,

    /**
     * 活动标题
     */
    ActivityTitle,

    /**
     * 活动
     */
    Activity,

    /**
     * 聚合页
     */
    GatherPage,

    /**
     * 为你推荐标题
     */
    PersonalRecommendTitle,

    /**
     * 为你推荐
     */
    PersonalRecommend,

    /**
     * 趋势标题
     */
    TrendTitle,

    /**
     * 趋势
     */
    Trend
}
