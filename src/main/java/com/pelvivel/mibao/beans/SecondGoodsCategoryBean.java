/*
 * Wraps a list of category items, each a name and an image string, behind plain accessors on a
 * BaseBean subclass.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

import java.util.List;

public class SecondGoodsCategoryBean extends BaseBean {

    /** The second-level categories of the requested first-level one. */
    private List<CategoryItem> data;

    public List<CategoryItem> getData() {
        return data;
    }

    public void setData(List<CategoryItem> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance; unlike the outer class it does
     * not extend BaseBean.
     */
    public static class CategoryItem {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
