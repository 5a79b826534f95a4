/*
 * Carries the shared fields of an API answer: a result code, a message and paging state. Every
 * field starts as an empty string, zero or false, so a reader never meets null before a setter has
 * run.
 */
package com.cloud.core.beans;

/**
 * 接口返回的基础结构: code、message 与分页信息(pageNum/pages/lastPage/isLastPage/hasNextPage)
 */
public class BaseBean {
    private String code = "";
    private String message = "";
    private int pageNum = 0;
    private int pages = 0;
    private int lastPage = 0;
    /**
     * lastPage and isLastPage are stored separately, and nothing here derives one from the other
     * or from pageNum and pages. Callers must set each one they rely on.
     */
    private boolean isLastPage = false;
    private boolean hasNextPage = false;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
