package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class SecondGoodsCategoryBean extends BaseBean {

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
