// API stand-in: a small working replacement for the app's backend (api.php), which cannot be had here.
// The endpoints: each reads the decoded args, reads or changes ApiStandIn.state, and returns the
// {code, message, datas} envelope the app's model.Res reads.
package lcdriver.server;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lcdriver.server.ApiStandIn.Part;
import lcdriver.server.ApiStandIn.State;

final class Routes {
    interface Fn {
        Map<String, Object> run(Map<String, Object> a, List<Part> files) throws IOException;
    }

    /** key (lower-case path after api.php/, or c/a) -> datas kind ('L' list, 'O' object, 'S' text/number) and handler */
    private static final Map<String, Character> KIND = new HashMap<>();
    private static final Map<String, Fn> FN = new HashMap<>();
    /** MyTravel car_type -> order car_types */
    private static final Map<String, List<String>> TRAVEL = new HashMap<>();
    /** post_Qualifications type code -> User field */
    private static final Map<String, String> DOCS = new HashMap<>();
    private static final List<String> DONE = Arrays.asList("3", "6");

    private Routes() {
    }

    /** The reply for one endpoint, or null when no endpoint has that key. */
    static Map<String, Object> call(String key, Map<String, Object> a, List<Part> files) throws IOException {
        Character kind = KIND.get(key);
        if (kind == null) return null;
        Map<String, Object> r = a.containsKey("_bad_args") ? res(400, "参数错误", null) : FN.get(key).run(a, files);
        if (r.get("datas") == null) r.put("datas", kind == 'L' ? new ArrayList<>() : kind == 'O' ? new LinkedHashMap<>() : "");
        return r;
    }

    private static void r(String key, char kind, Fn fn) {
        KIND.put(key, kind);
        FN.put(key, fn);
    }

    static {
        TRAVEL.put("1", Arrays.asList("1", "2"));
        TRAVEL.put("2", Collections.singletonList("3"));
        TRAVEL.put("3", Arrays.asList("5", "6"));
        TRAVEL.put("4", Arrays.asList("7", "8"));
        String[] docs = {"1", "shenfenzheng", "2", "shenfenzheng_2", "3", "jiashizheng", "4", "jiashizheng_2", "5", "xingshizheng",
                "11", "xingshizheng", "6", "xingshizheng_2", "12", "xingshizheng_2"};
        for (int i = 0; i < docs.length; i += 2) DOCS.put(docs[i], docs[i + 1]);

        // ---- account ----
        r("user/driverlogin", 'L', (a, f) -> {
            Map<String, Object> d = find(st().drivers, "mobile", s(a, "mobile"));
            if (d == null || s(a, "mobile").isEmpty() || !s(d, "password").equals(s(a, "pwd"))) return res(400, "账号或密码错误", null);
            if (!s(a, "lng").isEmpty()) {
                d.put("lng", s(a, "lng"));
                d.put("lat", s(a, "lat"));
            }
            return res(200, "登录成功", list(userView(d)));
        });
        r("user/driver_registration", 'S', (a, f) -> {
            String mobile = s(a, "mobile"), pwd = s(a, "password");
            Map<String, Object> d = find(st().drivers, "mobile", mobile);
            if ("修改信息".equals(pwd)) {
                if (d == null) return res(400, "该手机号未注册", null);
                profile(d, a);
                return res(200, "信息修改成功", "");
            }
            if (d != null) return res(400, "该手机号已注册", null);
            if (mobile.isEmpty() || pwd.isEmpty() || s(a, "realname").isEmpty()) return res(400, "注册信息不完整", null);
            d = new LinkedHashMap<>();
            d.put("user_id", nextId());
            d.put("mobile", mobile);
            d.put("password", pwd);
            d.put("car_type_p", "1");
            d.put("checked", "0");
            d.put("remain", "0.00");
            d.put("coins", "0");
            d.put("addtime", ApiStandIn.now());
            d.put("lng", s(a, "lng"));
            d.put("lat", s(a, "lat"));
            d.put("on_duty", "0");
            d.put("upgrade_4", "0");
            d.put("upgrade_5", "0");
            profile(d, a);
            st().drivers.add(d);
            return res(200, "注册成功", "");
        });
        r("user/alert_pass", 'S', (a, f) -> {
            Map<String, Object> d = find(st().drivers, "mobile", s(a, "mobile"));
            if (d == null) return res(400, "用户不存在", null);
            if (!s(d, "password").equals(s(a, "oldpass"))) return res(400, "原密码错误", null);
            if (s(a, "newpass").isEmpty()) return res(400, "新密码不能为空", null);
            d.put("password", s(a, "newpass"));
            return res(200, "密码修改成功", "");
        });
        r("user/driver_resetpassword", 'S', (a, f) -> {
            Map<String, Object> d = find(st().drivers, "mobile", s(a, "mobile"));
            String pwd = !s(a, "password").isEmpty() ? s(a, "password") : !s(a, "pwd").isEmpty() ? s(a, "pwd") : s(a, "newpass");
            if (d == null) return res(400, "该手机号未注册", null);
            if (pwd.isEmpty()) return res(400, "新密码不能为空", null);
            d.put("password", pwd);
            return res(200, "密码重置成功", "");
        });
        r("user/passenger_tel", 'S', (a, f) -> {
            Map<String, Object> d = find(st().drivers, "user_id", s(a, "id"));
            String tel = s(a, "tel");
            if (d == null) return res(400, "用户不存在", null);
            if (!tel.matches("1\\d{10}")) return res(400, "手机号格式不正确", null);
            Map<String, Object> other = find(st().drivers, "mobile", tel);
            if (other != null && other != d) return res(400, "该手机号已被使用", null);
            d.put("mobile", tel);
            return res(200, "手机号修改成功", "");
        });
        r("user/post_av_driver", 'O', (a, f) -> {
            Map<String, Object> d = find(st().drivers, "mobile", s(a, "mobile"));
            if (d == null) return res(400, "该手机号未注册", null);
            if (f.isEmpty()) return res(400, "没有收到图片", null);
            String rel = ApiStandIn.save("avatar", f.get(0));
            d.put("touxiang", ApiStandIn.base() + "Uploads/" + rel);
            Map<String, Object> av = new LinkedHashMap<>();
            av.put("avatar", rel);
            return res(200, "头像上传成功", av);
        });
        r("user/post_qualifications", 'S', (a, f) -> {
            Map<String, Object> d = find(st().drivers, "mobile", s(a, "mobile"));
            if (d == null) return res(400, "该手机号未注册", null);
            if (f.isEmpty()) return res(400, "没有收到图片", null);
            String field = DOCS.containsKey(s(a, "type")) ? DOCS.get(s(a, "type")) : "doc_" + s(a, "type");
            for (Part p : f) d.put(field, ApiStandIn.base() + "Uploads/" + ApiStandIn.save("docs", p));
            return res(200, "证件上传成功", "");
        });

        // ---- driver status ----
        r("order/out_car", 'S', (a, f) -> {
            Map<String, Object> d = driver(a, "user_id");
            if (d == null) return res(400, "用户不存在", null);
            if (!"1".equals(s(a, "fr")) && !"2".equals(s(a, "fr"))) return res(400, "参数错误", null);
            d.put("on_duty", "1".equals(s(a, "fr")) ? "1" : "0");
            return res(200, "1".equals(s(a, "fr")) ? "出车成功" : "收车成功", "");
        });
        r("order/listen_push", 'S', (a, f) -> {
            Map<String, Object> d = driver(a, "user_id");
            if (d == null) return res(400, "用户不存在", null);
            d.put("listen_type", s(a, "type"));
            return res(200, "听单模式已设置", "");
        });
        r("order/realtime", 'S', (a, f) -> {
            Map<String, Object> d = driver(a, "user_id");
            if (d == null) return res(400, "用户不存在", null);
            d.put("lng", s(a, "dri_lng"));
            d.put("lat", s(a, "dri_lat"));
            return res(200, "位置已更新", "");
        });
        r("free/freedriver_state", 'S', (a, f) -> {
            Map<String, Object> d = driver(a, "user_id");
            if (d == null) return res(400, "用户不存在", null);
            String t = s(a, "type"), v = s(d, "upgrade_" + t);
            int n = v.isEmpty() ? 0 : Integer.parseInt(v);
            String label = n == 1 ? ("4".equals(t) ? "进入顺风车" : "已是专车司机") : n == 2 ? "审核中" : ("4".equals(t) ? "申请成为顺风车车主" : "申请成为专车司机");
            return res(200, label, n);
        });
        r("free/upgrade_driver", 'S', (a, f) -> {
            Map<String, Object> d = driver(a, "user_id");
            if (d == null) return res(400, "用户不存在", null);
            String k = "upgrade_" + s(a, "type"), v = s(d, k);
            if ("1".equals(v)) return res(400, "您已通过审核", null);
            if ("2".equals(v)) return res(400, "正在审核中，请耐心等待", null);
            d.put(k, "2");
            return res(200, "提交审核成功", "");
        });

        // ---- orders ----
        r("order/acceptorder", 'S', (a, f) -> {
            Map<String, Object> d = driver(a, "driver_id"), o = find(st().orders, "id", s(a, "order_id"));
            if (d == null) return res(400, "司机不存在", null);
            if (o == null) return res(404, "订单不存在", null);
            if ("4".equals(s(o, "state"))) return res(400, "乘客已取消订单", null);
            if (!"0".equals(s(o, "state")) || !s(o, "driver_user_id").isEmpty()) return res(400, "手慢了，订单已被抢", null);
            o.put("state", "1");
            o.put("driver_user_id", s(d, "user_id"));
            o.put("driver_realname", s(d, "realname"));
            o.put("driver_mobile", s(d, "mobile"));
            o.put("carnumber", s(d, "carnumber"));
            o.put("driver_accept_time", ApiStandIn.now());
            return res(200, "抢单成功", "");
        });
        r("order/drive_price", 'S', (a, f) -> {
            Map<String, Object> o = mine(a, "order_id");
            double p = num(s(a, "price"));
            if (o == null) return res(400, "订单不存在", null);
            if (!"2".equals(s(o, "state"))) return res(400, "1".equals(s(o, "state")) ? "乘客尚未上车" : "当前订单状态不能结算", null);
            if (!(p > 0)) return res(400, "价格有误", null);
            o.put("price", money(p));
            o.put("state", "5");
            o.put("finishtime", ApiStandIn.now());
            return res(200, "等待乘客支付", "");
        });
        r("order/drivecancel_order", 'S', (a, f) -> {
            Map<String, Object> o = mine(a, "order_id");
            if (o == null) return res(400, "订单不存在", null);
            if ("4".equals(s(o, "state"))) return res(402, "订单已取消", null);
            if (DONE.contains(s(o, "state"))) return res(400, "订单已完成，不能取消", null);
            o.put("state", "4");
            o.put("user_cancel_time", ApiStandIn.now());
            o.put("cancelled_by", "driver");
            return res(200, "订单取消成功", "");
        });
        // the carpool order screen moves its order on: passenger aboard 1 -> 2, arrived 2 -> 5
        r("infoordercar/changeorderstate", 'S', (a, f) -> {
            Map<String, Object> o = find(st().orders, "id", s(a, "order_id"));
            if (o == null || !s(o, "driver_user_id").equals(s(a, "driver_id"))) return res(400, "订单不存在", null);
            String from = s(o, "state"), to = s(a, "state");
            if (!("1".equals(from) && "2".equals(to) || "2".equals(from) && "5".equals(to))) return res(400, "订单状态不能变更", null);
            o.put("state", to);
            return res(200, "订单状态已更新", "");
        });
        r("order/cash_confirm", 'S', (a, f) -> {
            Map<String, Object> o = find(st().orders, "oid", s(a, "ordernum"));
            if (o == null || !s(o, "driver_user_id").equals(s(a, "user_id"))) return res(400, "订单不存在", null);
            String now = s(o, "state");
            if ("1".equals(s(a, "state")) && Arrays.asList("5", "7", "8").contains(now)) {
                o.put("state", "6");
                o.put("payway", "cash");
                o.put("passenger_paytime", ApiStandIn.now());
                return res(200, "司机已经确认收到款", "");
            }
            if ("2".equals(s(a, "state")) && Arrays.asList("5", "7").contains(now)) {
                o.put("state", "8");
                return res(200, "已拒绝现金支付", "");
            }
            return res(400, "订单当前状态不能处理现金支付", null);
        });
        r("order/home_pushcash", 'S', (a, f) -> {
            Map<String, Object> o = find(st().orders, "oid", s(a, "order_number"));
            if (o == null) return res(400, "订单不存在", null);
            if (!Arrays.asList("5", "7", "8").contains(s(o, "state"))) return res(400, "该订单无需提醒支付", null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("oid", s(o, "oid"));
            m.put("user_id", s(o, "user_id"));
            m.put("addtime", ApiStandIn.now());
            st().reminders.add(m);
            return res(200, "已提醒乘客支付", "");
        });
        r("order/order_details", 'O', (a, f) -> {
            Map<String, Object> o = find(st().orders, "id", s(a, "order_id"));
            return o == null ? res(404, "订单不存在", null) : res(200, "成功", o);
        });
        r("order/finished", 'O', (a, f) -> {
            List<String> types = TRAVEL.get(s(a, "car_type"));
            boolean finished = "1".equals(s(a, "finished"));
            List<Map<String, Object>> l = newest(where(st().orders, o -> s(o, "driver_user_id").equals(s(a, "user_id"))
                    && (types == null || types.contains(s(o, "car_type")))
                    && finished == Arrays.asList("3", "4", "6").contains(s(o, "state"))), "addtime");
            Map<String, Object> lb = new LinkedHashMap<>();
            lb.put("count", String.valueOf(l.size()));
            lb.put("infor", page(l, a));
            return res(200, "成功", lb);
        });
        r("order/on_carnum", 'L', (a, f) -> res(200, "成功", newest(where(st().orders,
                o -> "3".equals(s(o, "car_type")) && s(o, "driver_user_id").equals(s(a, "user_id"))), "addtime")));
        r("order/complain", 'S', (a, f) -> {
            if (find(st().orders, "id", s(a, "order_id")) == null) return res(400, "订单不存在", null);
            if (s(a, "content").isEmpty()) return res(400, "投诉内容不能为空", null);
            st().complaints.add(record(a));
            return res(200, "投诉成功", "");
        });
        r("user/feedback", 'S', (a, f) -> {
            if (s(a, "msg").isEmpty()) return res(400, "反馈内容不能为空", null);
            st().feedback.add(record(a));
            return res(200, "感谢您的反馈", "");
        });

        // ---- carpool ----
        Fn price = (a, f) -> {
            Map<String, Object> t = map(st().config.get("tariff"));
            double km = num(s(a, "kilometers").isEmpty() ? s(a, "mile") : s(a, "kilometers"));
            if (!(km >= 0)) return res(400, "里程有误", null);
            return res(200, "预估价格", money(num(s(t, "start")) + num(s(t, "per_km")) * km));
        };
        r("free/carpool_price", 'S', price);
        r("infoordercar/getfee_from_mile", 'S', price);
        r("free/driver_matching", 'L', (a, f) -> res(200, "成功", newest(where(st().orders, o -> matches(a, "start", "end", o)), "addtime")));
        r("free/driver_publist", 'S', (a, f) -> {
            if (driver(a, "user_id") == null) return res(400, "用户不存在", null);
            if (s(a, "start_place").isEmpty() || s(a, "end_place").isEmpty()) return res(400, "请选择起点和终点", null);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", nextId());
            p.put("user_id", s(a, "user_id"));
            p.put("departure", s(a, "start_place"));
            p.put("departure_lat", s(a, "start_lat"));
            p.put("departure_lng", s(a, "start_lng"));
            p.put("destination", s(a, "end_place"));
            p.put("destination_lat", s(a, "end_lat"));
            p.put("destination_lng", s(a, "end_lng"));
            p.put("is_cross_city", s(a, "is_cross_city"));
            p.put("state", "0");
            p.put("car_type", "3");
            p.put("tip", "0");
            p.put("addtime", ApiStandIn.now());
            st().publications.add(p);
            return res(200, "顺风车路程发布成功", "");
        });
        // the waiting passengers that one of the driver's published routes of that kind matches
        r("free/select_driver_publist", 'L', (a, f) -> {
            List<Map<String, Object>> routes = where(st().publications, p -> s(p, "user_id").equals(s(a, "user_id"))
                    && (s(a, "is_cross_city").isEmpty() || s(a, "is_cross_city").equals(s(p, "is_cross_city"))));
            return res(200, "成功", newest(where(st().orders,
                    o -> routes.stream().anyMatch(p -> matches(p, "departure", "destination", o))), "addtime"));
        });

        // ---- figures ----
        r("order/turnover", 'O', (a, f) -> {
            List<Map<String, Object>> today = where(st().orders, o -> s(o, "driver_user_id").equals(s(a, "user_id"))
                    && s(o, "addtime").startsWith(today()));
            List<Map<String, Object>> done = where(today, o -> DONE.contains(s(o, "state")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("singularNumber", String.valueOf(today.size()));
            m.put("fixtureNumber", String.valueOf(done.size()));
            m.put("closingRatio", percent(done.size(), today.size()));
            m.put("flowingWater", money(sum(done)));
            return res(200, "成功", m);
        });
        r("user/order_star", 'O', (a, f) -> {
            List<Map<String, Object>> rated = where(st().orders, o -> s(o, "driver_user_id").equals(s(a, "user_id"))
                    && s(o, "addtime").startsWith(today()) && !s(o, "comments_star").isEmpty());
            double total = 0;
            for (Map<String, Object> o : rated) total += num(s(o, "comments_star"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("star", rated.isEmpty() ? "0" : String.format(Locale.US, "%.1f", total / rated.size()));
            m.put("comments", rated.isEmpty() ? "" : s(rated.get(rated.size() - 1), "comments_title"));
            return res(200, "成功", m);
        });
        r("infoordercar/getscore", 'O', (a, f) -> {
            List<String> types = "2".equals(s(a, "yuyueche")) ? TRAVEL.get("2") : TRAVEL.get("1");
            List<Map<String, Object>> all = where(st().orders, o -> s(o, "driver_user_id").equals(s(a, "user_id"))
                    && types.contains(s(o, "car_type")) && s(o, "addtime").startsWith(month(s(a, "time"))) && !"4".equals(s(o, "state")));
            List<Map<String, Object>> done = where(all, o -> DONE.contains(s(o, "state")));
            List<Map<String, Object>> sent = where(all, o -> "1".equals(s(o, "zhipai")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", done.size());
            m.put("money", (int) Math.round(sum(done)));
            m.put("finish_count", all.size());
            m.put("finish_money", (int) Math.round(sum(all)));
            m.put("zhipai", sent.size());
            m.put("zhipai_money", (int) Math.round(sum(sent)));
            return res(200, "成功", m);
        });
        r("infoordercar/finishorder_cancelorder_rate_month", 'S', (a, f) -> {
            List<String> booked = Arrays.asList("2", "3", "6", "8");
            List<Map<String, Object>> all = where(st().orders, o -> s(o, "driver_user_id").equals(s(a, "driver_id"))
                    && booked.contains(s(o, "car_type")) == "1".equals(s(a, "is_yuyueche"))
                    && s(o, "addtime").startsWith(month(s(a, "month"))));
            return res(200, "成功", percent(where(all, o -> DONE.contains(s(o, "state"))).size(), all.size()));
        });

        // ---- wallet ----
        r("user/withdraw_price", 'S', (a, f) -> {
            Map<String, Object> d = driver(a, "user_id");
            return d == null ? res(400, "用户不存在", null) : res(200, "成功", s(d, "remain"));
        });
        r("user/own_withdraw", 'L', (a, f) -> res(200, "成功", newest(where(st().withdrawals,
                w -> s(w, "user_id").equals(s(a, "user_id"))), "addtime")));
        r("user/withdraw", 'S', (a, f) -> {
            Map<String, Object> d = driver(a, "user_id");
            double p = num(s(a, "price"));
            if (d == null) return res(400, "用户不存在", null);
            if (!(p > 0)) return res(400, "请输入正确的提现金额", null);
            if (s(a, "number").isEmpty()) return res(400, "请输入提现账号", null);
            if (p > num(s(d, "remain")) + 1e-9) return res(400, "余额不足", null);
            d.put("remain", money(num(s(d, "remain")) - p));
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", nextId());
            w.put("user_id", s(d, "user_id"));
            w.put("payment", s(a, "type"));
            w.put("number", s(a, "number"));
            w.put("concent", "");
            w.put("price", money(p));
            w.put("state", "1");
            w.put("addtime", ApiStandIn.now());
            w.put("statetime", ApiStandIn.now());
            st().withdrawals.add(w);
            return res(200, "提现申请成功", "");
        });

        // ---- texts ----
        r("user/settings", 'S', (a, f) -> res(200, "成功", s(map(st().config.get("settings")), s(a, "type"))));
        r("user/version", 'O', (a, f) -> res(200, "成功", st().config.get("version")));
        r("user/appshare", 'O', (a, f) -> res(200, "成功", st().config.get("share")));
        r("user/getcitylist", 'L', (a, f) -> res(200, "成功", st().config.get("cities")));
        r("user/system_push", 'L', (a, f) -> res(200, "成功", newest(where(st().messages,
                m -> s(a, "types").isEmpty() || s(a, "types").equals(s(m, "types"))), "addtime")));

        // ---- service market ----
        r("service/recruit", 'S', post("recruits"));
        r("service/sellcar", 'S', post("sells"));
        r("service/contractcar_add", 'S', post("contracts"));
        r("service/contractcar_list", 'L', (a, f) -> res(200, "成功", page(newest(st().contracts, "addtime"), a)));
        r("service/sellcar_list", 'L', (a, f) -> res(200, "成功", page(newest(st().sells, "addtime"), a)));
        r("service/parts_list", 'L', (a, f) -> res(200, "成功", page(newest(st().parts, "addtime"), a)));
        r("service/recruit_list", 'L', (a, f) -> res(200, "成功", page(newest(where(st().recruits,
                x -> s(a, "recruit_type").isEmpty() || s(a, "recruit_type").equals(s(x, "recruit_type"))), "addtime"), a)));
    }

    /** A service-market post: the args fields, the stored images as src_img, the poster's avatar. */
    private static Fn post(String list) {
        return (a, f) -> {
            Map<String, Object> d = driver(a, "user_id");
            if (d == null) return res(400, "用户不存在", null);
            Map<String, Object> x = record(a);
            if (x.containsKey("is_oilBu")) x.put("is_oilbu", x.remove("is_oilBu"));
            List<String> imgs = new ArrayList<>();
            for (Part p : f) imgs.add("Uploads/" + ApiStandIn.save("service", p));
            x.put("id", nextId());
            x.put("avatar", s(d, "touxiang"));
            x.put("src_img", String.join(",", imgs));
            x.put("shenhe", "0");
            x.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            List<Map<String, Object>> l = list.equals("recruits") ? st().recruits : list.equals("sells") ? st().sells : st().contracts;
            l.add(x);
            return res(200, "发布成功", "");
        };
    }

    /** The passenger side's moves (see ApiStandIn.passenger). */
    static Map<String, Object> passenger(String id, String to, String star, String comment) {
        Map<String, Object> o = find(st().orders, "id", id == null ? "" : id);
        if (o == null) return res(404, "订单不存在", new LinkedHashMap<>());
        String now = s(o, "state");
        boolean unpaid = "5".equals(now) || "8".equals(now);
        boolean ok = "2".equals(to) ? "1".equals(now) : "4".equals(to) ? Arrays.asList("0", "1", "2").contains(now)
                : "7".equals(to) || "6".equals(to) ? unpaid : "3".equals(to) && (unpaid || "6".equals(now));
        if (!ok) return res(400, "订单状态" + now + "不能变为" + to, o);
        if ("2".equals(to)) o.put("passenger_takeuptime", ApiStandIn.now());
        if ("4".equals(to)) {
            o.put("user_cancel_time", ApiStandIn.now());
            o.put("cancelled_by", "passenger");
        }
        if ("7".equals(to)) o.put("payway", "cash");
        if (("6".equals(to) || "3".equals(to)) && unpaid) {
            o.put("payway", "online");
            o.put("passenger_paytime", ApiStandIn.now());
            Map<String, Object> d = find(st().drivers, "user_id", s(o, "driver_user_id"));
            if (d != null) d.put("remain", money(num(s(d, "remain")) + num(s(o, "price"))));
        }
        if ("3".equals(to)) {
            o.put("comments_star", star == null || star.isEmpty() ? "5" : star);
            o.put("comments_title", comment == null || comment.isEmpty() ? "服务很好" : comment);
        }
        o.put("state", to);
        return res(200, "成功", o);
    }

    // ---- helpers ----

    static Map<String, Object> res(int code, String message, Object datas) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("datas", datas);
        return m;
    }

    private static State st() {
        return ApiStandIn.state;
    }

    /** A value as text; whole JSON numbers lose their ".0". */
    static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < 1e15) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v).trim();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static String nextId() {
        return String.valueOf(st().next_id++);
    }

    private static List<Object> list(Object o) {
        List<Object> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String k, String v) {
        for (Map<String, Object> m : l) if (s(m, k).equals(v)) return m;
        return null;
    }

    private static Map<String, Object> driver(Map<String, Object> a, String key) {
        return find(st().drivers, "user_id", s(a, key));
    }

    /** The order named by args[key] if it is the calling driver's (user_id). */
    private static Map<String, Object> mine(Map<String, Object> a, String key) {
        Map<String, Object> o = find(st().orders, "id", s(a, key));
        return o != null && s(o, "driver_user_id").equals(s(a, "user_id")) ? o : null;
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> l, Predicate<Map<String, Object>> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> l, String k) {
        List<Map<String, Object>> c = new ArrayList<>(l);
        c.sort((x, y) -> s(y, k).compareTo(s(x, k)));
        return c;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> l, Map<String, Object> a) {
        int n = (int) num(s(a, "page_num")), p = (int) num(s(a, "nowpage"));
        n = n > 0 ? n : 10;
        p = p > 0 ? p : 1;
        int from = Math.min(l.size(), (p - 1) * n);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    private static Map<String, Object> userView(Map<String, Object> d) {
        Map<String, Object> u = new LinkedHashMap<>(d);
        u.remove("password");
        return u;
    }

    private static void profile(Map<String, Object> d, Map<String, Object> a) {
        for (String k : new String[]{"realname", "carnumber", "jiashihao", "areaname", "company"}) if (!s(a, k).isEmpty()) d.put(k, s(a, k));
        if (!s(a, "realname").isEmpty()) d.put("nickname", s(a, "realname"));
        if (!s(a, "brand").isEmpty()) d.put("car_brand", s(a, "brand"));
        if (!s(a, "type").isEmpty()) d.put("car_type_p", s(a, "type"));
    }

    private static Map<String, Object> record(Map<String, Object> a) {
        Map<String, Object> x = new LinkedHashMap<>();
        for (String k : a.keySet()) x.put(k, s(a, k));
        x.put("addtime", ApiStandIn.now());
        return x;
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static double sum(List<Map<String, Object>> l) {
        double t = 0;
        for (Map<String, Object> o : l) t += num(s(o, "price")) > 0 ? num(s(o, "price")) : 0;
        return t;
    }

    private static String percent(int part, int whole) {
        return (whole == 0 ? 0 : Math.round(100.0 * part / whole)) + "%";
    }

    /** Kilometres between two points (flat-earth approximation, fine at city scale). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double x = (lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = lat2 - lat1;
        return Math.sqrt(x * x + y * y) * 111.2;
    }

    /** A waiting carpool order of the route's kind (is_cross_city, if set) near both its {start} and {end} points. */
    private static boolean matches(Map<String, Object> r, String start, String end, Map<String, Object> o) {
        return "3".equals(s(o, "car_type")) && "0".equals(s(o, "state"))
                && (s(r, "is_cross_city").isEmpty() || s(r, "is_cross_city").equals(s(o, "is_cross_city")))
                && near(r, start, o, "departure") && near(r, end, o, "destination");
    }

    /** True when args has no usable {pre}_lat/{pre}_lng, or the order's {at} point lies within 30 km of it. */
    private static boolean near(Map<String, Object> a, String pre, Map<String, Object> o, String at) {
        double lat = num(s(a, pre + "_lat")), lng = num(s(a, pre + "_lng"));
        if (Double.isNaN(lat) || Double.isNaN(lng) || lat == 0 && lng == 0) return true;
        return km(lat, lng, num(s(o, at + "_lat")), num(s(o, at + "_lng"))) <= 30;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String month(Date d) {
        return new SimpleDateFormat("yyyy-MM").format(d);
    }

    /** A month as the app may send it ("2024-05", "202405", "2024年5月") -> "2024-05"; anything else -> this month. */
    static String month(String t) {
        Matcher m = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(t);
        return m.find() ? String.format(Locale.US, "%s-%02d", m.group(1), Integer.parseInt(m.group(2))) : month(new Date());
    }
}
