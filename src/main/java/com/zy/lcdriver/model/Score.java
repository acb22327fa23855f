package com.zy.lcdriver.model;

public class Score {
        public int count;//有效订单
        public int money;//有效金额
        public int finish_count;//全部订单
        public int finish_money;//全部金额
        public int zhipai;//指派订单
        public int zhipai_money;//指派金额
}
