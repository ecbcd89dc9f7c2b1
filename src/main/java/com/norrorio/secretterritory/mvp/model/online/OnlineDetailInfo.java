/*
 * Read-only holder for the race detail screen: the race's identity, texts and time windows.
 * Through the nested MatchOrder it also holds the user's order with its payment and progress
 * state. Neither class has setters, so values are filled from outside, and any int field left
 * unset reads as 0.
 */
package com.norrorio.secretterritory.mvp.model.online;

/**
 * Detail of one race. The times are display text. is_match_order is 1 when the user has an order
 * for the race, and match_order then holds it; otherwise match_order is null.
 */
public class OnlineDetailInfo {

    private int match_id;
    private String match_name;
    private String img;
    private String content;
    private String match_mode_name;
    private String activity_start_time;
    private String activity_end_time;
    private String enter_start_time;
    private String enter_end_time;
    private String entries_name;
    /**
     * An unset value stays 0, which reads as "no order".
     */
    private int is_match_order;
    private MatchOrder match_order;

    public int getMatch_id() {
        return match_id;
    }

    public String getMatch_name() {
        return match_name;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getMatch_mode_name() {
        return match_mode_name;
    }

    public String getActivity_start_time() {
        return activity_start_time;
    }

    public String getActivity_end_time() {
        return activity_end_time;
    }

    public String getEnter_start_time() {
        return enter_start_time;
    }

    public String getEnter_end_time() {
        return enter_end_time;
    }

    public String getEntries_name() {
        return entries_name;
    }

    public int getIs_match_order() {
        return is_match_order;
    }

    public MatchOrder getMatch_order() {
        return match_order;
    }

    /**
     * The user's order for the race. pay_status 1 paid, 2 unpaid. match_status 1 not started,
     * 2 can start, 3 done, 4 not done, 5 closed. Prices are display text.
     */
    public static class MatchOrder {
        private int match_order_id;
        private String order_sn;
        /**
         * Left at 0 when unset, a value that is neither paid (1) nor unpaid (2).
         */
        private int pay_status;
        private String goods_img;
        private String goods_name;
        private String entries_name;
        /**
         * goods_price, postage and all_price are separate strings, and no total is computed here,
         * so all_price is shown exactly as received.
         */
        private String goods_price;
        private String postage;
        private String all_price;
        /**
         * Likewise 0 when unset, outside the codes 1 to 5.
         */
        private int match_status;

        public int getMatch_order_id() {
            return match_order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getEntries_name() {
            return entries_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getPostage() {
            return postage;
        }

        public String getAll_price() {
            return all_price;
        }

        public int getMatch_status() {
            return match_status;
        }
    }
}
