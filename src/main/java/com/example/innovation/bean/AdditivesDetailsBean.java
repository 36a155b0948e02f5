package com.example.innovation.bean;

/**
 * The finished products of an additive-use record: each MList row names the dishes made
 * (foodIdNew "5,7", foodNameNew "A、B"), the additive consumed, the amount produced and their
 * ratio; the rows go to the server as JSON.
 */
public class AdditivesDetailsBean {

    /**
     * One finished-product row.
     */
    public class MList {
        /**
         * The ids and names run in the same order: "5,7" pairs with "A、B", so 5 is A. Change both
         * together or they fall out of step.
         */
        private String foodIdNew;
        private String foodNameNew;
        private String consumeNum;
        private String productNum;
        /**
         * All amounts stay as text. The ratio is not worked out from consumeNum and productNum
         * here.
         */
        private String actualProportion;
        private String yydId;

        public String getFoodNameNew() {
            return foodNameNew;
        }

        public void setFoodNameNew(String foodNameNew) {
            this.foodNameNew = foodNameNew;
        }

        public void setFoodIdNew(String foodIdNew) {
            this.foodIdNew = foodIdNew;
        }

        public String getConsumeNum() {
            return consumeNum;
        }

        public void setConsumeNum(String consumeNum) {
            this.consumeNum = consumeNum;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public String getActualProportion() {
            return actualProportion;
        }

        public void setActualProportion(String actualProportion) {
            this.actualProportion = actualProportion;
        }

        public void setYydId(String yydId) {
            this.yydId = yydId;
        }
    }
}
