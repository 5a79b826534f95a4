package com.cloud.basicfun.behavior;

import java.util.ArrayList;
import java.util.List;

/** An event statistic posted by an H5 page: the event id and its parameters. */
public class EventStatisticalBean {

    private String eventId = "";
    /**
     * Starts as an empty list, so a bean without parameters loops over nothing instead of failing
     * on null.
     */
    private List<UMStatisticalParameItem> statisticalParames = new ArrayList<UMStatisticalParameItem>();

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public List<UMStatisticalParameItem> getStatisticalParames() {
        return statisticalParames;
    }

    public void setStatisticalParames(List<UMStatisticalParameItem> statisticalParames) {
        this.statisticalParames = statisticalParames;
    }
}
