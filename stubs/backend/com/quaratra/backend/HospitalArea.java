// Stand-in for the shop's backend, written for this project: hospitals, doctors and booking.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The hospital / doctor booking screens. The shop's "hospitals" are {hospital_id, hospital_name,
 * doorway, address_detail, hospital_latitude, hospital_longitude, score (of 10), orderNumber},
 * "doctors" {doctor_id, hospital_id, doctor_name, doctor_headimg, doctor_post, doctor_describe,
 * score, orderNumber}, "hospitalGoods" {goods_id, hospital_id, doctor_id (who does it),
 * goods_name, goods_intro, goods_price, goods_img, classify_name, order_number} and
 * "reservations" {reserveId, userId, goodsId, orderId, hospitalId, doctorId, appointmentDate,
 * doctorDateTypeId, insertTime}. A doctor works the {@link #DAYS} days after today, in the four
 * {@link #SLOTS} of a day; a slot takes one booking.
 *
 * <ul>
 * <li>/app/goods/getHospital, /app/goods/getDoctors [pageNum, pageSize, hospitalLatitude,
 * hospitalLongitude]: HospListCategoryView, DoctorListCategoryView; BaseListEntity&lt;HomeListBean&gt;,
 * a page of hospitals (with juli, projuctNumber, goodsclassify: its goods) or doctors (with their
 * hospital's name and juli, goodsclassify and goods: theirs).</li>
 * <li>/app/goods/getHospitalDetailApp [hospitalId, hospitalLatitude, hospitalLongitude],
 * /app/goods/getHospitalDoctors [hospitalId], /app/goods/getHospitalGoods [hospitalId]:
 * HospDeatilsActivity; the hospital's HomeListBean, its doctors, its goods as HospSearchListBean.
 * "300" for a hospital the shop does not hold.</li>
 * <li>/app/goods/getDoctorsDetail [doctorId], /app/goods/getDoctorGoods [doctorId]:
 * DoctorDetailActivity; the doctor's HomeListBean (with hospital_id), its goods as
 * DoctorGoodListEntity. "300" for an unknown doctor.</li>
 * <li>/app/user/toAppointment [goodsId, orderId, userId]: mBespeakActivity; the goods as
 * HospSearchListBean with its hospital's name; "300" for unknown goods or, when orderId is given,
 * an order that is not the user's.</li>
 * <li>/app/user/getDoctorFree [goodsId, doctorId]: BaseListEntity&lt;DoctorDateBean&gt;, the days the
 * doctor (doctorId, else the one who does the goods) still has a free slot.</li>
 * <li>/app/user/selectDoctorSchedulePage [goodsId, doctorId, appointmentDate]:
 * BaseListEntity&lt;DoctorsListEntity&gt;, the doctor with the day's doctorScheduleMapList (isSelected
 * true for a free slot, doctorDateStateName 可预约 / 已约满).</li>
 * <li>/app/user/tempReserve and /app/user/reserve [userId, goodsId, orderId (reserve: needed, the
 * user's order), doctorId, appointmentDate, doctorDateTypeId]: books the slot: adds a reservation
 * and counts it on the hospital, the doctor and the goods; "401" without a user, "300" for a
 * doctor who does not do the goods, a day or slot outside the schedule or a slot already
 * taken.</li>
 * </ul>
 */
final class HospitalArea {
    private HospitalArea() {
    }

    /** How many days after today can be booked. */
    static final int DAYS = 5;
    /** The slots of a day: id, name, time. */
    static final String[][] SLOTS = {{"1", "上午", "09:00"}, {"2", "上午", "10:30"}, {"3", "下午", "14:00"}, {"4", "下午", "15:30"}};

    static final String[] GOODS = {"goods_id", "hospital_id", "doctor_id", "goods_name", "goods_intro", "goods_price", "goods_img", "classify_name"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/goods/getHospital", (p, shop) -> Answer.ok(rows(shop, "hospitals", p)));
        routes.put("/app/goods/getDoctors", (p, shop) -> Answer.ok(rows(shop, "doctors", p)));
        routes.put("/app/goods/getHospitalDetailApp", HospitalArea::hospital);
        routes.put("/app/goods/getHospitalDoctors", HospitalArea::hospitalDoctors);
        routes.put("/app/goods/getHospitalGoods", HospitalArea::hospitalGoods);
        routes.put("/app/goods/getDoctorsDetail", HospitalArea::doctor);
        routes.put("/app/goods/getDoctorGoods", HospitalArea::doctorGoods);
        routes.put("/app/user/toAppointment", HospitalArea::appointment);
        routes.put("/app/user/getDoctorFree", HospitalArea::freeDays);
        routes.put("/app/user/selectDoctorSchedulePage", HospitalArea::schedule);
        routes.put("/app/user/tempReserve", (p, shop) -> reserve(p, shop, false));
        routes.put("/app/user/reserve", (p, shop) -> reserve(p, shop, true));
    }

    // ---- lists and pages ----

    static JsonArray rows(Shop shop, String list, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Shop.page(shop.where(list, any -> true), p)) {
            out.add("hospitals".equals(list) ? hospitalRow(shop, o, p) : doctorRow(shop, o, p));
        }
        return out;
    }

    static JsonObject hospitalRow(Shop shop, JsonObject h, JsonObject p) {
        JsonObject row = Shop.pick(h, "hospital_id", "hospital_name", "doorway", "address_detail", "score", "orderNumber");
        List<JsonObject> goods = goodsOf(shop, "hospital_id", Shop.str(h, "hospital_id"));
        row.addProperty("projuctNumber", String.valueOf(goods.size()));
        row.add("goodsclassify", Shop.pickAll(goods, GOODS));
        row.addProperty("juli", juli(h, p));
        return row;
    }

    static JsonObject doctorRow(Shop shop, JsonObject d, JsonObject p) {
        JsonObject row = Shop.pick(d, "doctor_id", "hospital_id", "doctor_name", "doctor_headimg", "doctor_post", "score", "orderNumber");
        JsonObject h = shop.find("hospitals", "hospital_id", Shop.str(d, "hospital_id"));
        row.addProperty("hospital_name", Shop.str(h, "hospital_name"));
        row.addProperty("juli", h == null ? "" : juli(h, p));
        JsonArray goods = Shop.pickAll(goodsOf(shop, "doctor_id", Shop.str(d, "doctor_id")), GOODS);
        row.add("goodsclassify", goods);
        row.add("goods", goods.deepCopy());
        return row;
    }

    static List<JsonObject> goodsOf(Shop shop, String field, String id) {
        return shop.where("hospitalGoods", g -> id != null && id.equals(Shop.str(g, field)));
    }

    /** The distance from the request's position, "" when it gives none. */
    static String juli(JsonObject h, JsonObject p) {
        double lat = HomeArea.parse(Endpoint.param(p, "hospitalLatitude"));
        double lng = HomeArea.parse(Endpoint.param(p, "hospitalLongitude"));
        if (Double.isNaN(lat) || Double.isNaN(lng) || (lat == 0 && lng == 0)) {
            return "";
        }
        JsonObject at = new JsonObject();
        at.addProperty("shopLatitude", Shop.str(h, "hospital_latitude"));
        at.addProperty("shopLongitude", Shop.str(h, "hospital_longitude"));
        return HomeArea.distanceText(HomeArea.metres(lat, lng, at));
    }

    static JsonObject hospital(JsonObject p, Shop shop) {
        JsonObject h = shop.find("hospitals", "hospital_id", Endpoint.param(p, "hospitalId"));
        return h == null ? Answer.fail("300", "医院不存在") : Answer.ok(hospitalRow(shop, h, p));
    }

    static JsonObject hospitalDoctors(JsonObject p, Shop shop) {
        String id = Endpoint.param(p, "hospitalId");
        if (shop.find("hospitals", "hospital_id", id) == null) {
            return Answer.fail("300", "医院不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : shop.where("doctors", doc -> id.equals(Shop.str(doc, "hospital_id")))) {
            out.add(doctorRow(shop, d, p));
        }
        return Answer.ok(out);
    }

    static JsonObject hospitalGoods(JsonObject p, Shop shop) {
        JsonObject h = shop.find("hospitals", "hospital_id", Endpoint.param(p, "hospitalId"));
        if (h == null) {
            return Answer.fail("300", "医院不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : goodsOf(shop, "hospital_id", Shop.str(h, "hospital_id"))) {
            out.add(goodsWithHospital(g, h));
        }
        return Answer.ok(out);
    }

    static JsonObject goodsWithHospital(JsonObject g, JsonObject h) {
        JsonObject row = Shop.pick(g, "goods_id", "goods_name", "goods_price", "goods_img", "hospital_id");
        row.addProperty("hospital_name", Shop.str(h, "hospital_name"));
        return row;
    }

    static JsonObject doctor(JsonObject p, Shop shop) {
        JsonObject d = shop.find("doctors", "doctor_id", Endpoint.param(p, "doctorId"));
        return d == null ? Answer.fail("300", "医生不存在") : Answer.ok(doctorRow(shop, d, p));
    }

    static JsonObject doctorGoods(JsonObject p, Shop shop) {
        String id = Endpoint.param(p, "doctorId");
        if (shop.find("doctors", "doctor_id", id) == null) {
            return Answer.fail("300", "医生不存在");
        }
        return Answer.ok(Shop.pickAll(goodsOf(shop, "doctor_id", id),
                "goods_id", "goods_name", "goods_intro", "goods_price", "goods_img", "order_number"));
    }

    // ---- booking ----

    static JsonObject appointment(JsonObject p, Shop shop) {
        JsonObject g = shop.find("hospitalGoods", "goods_id", Endpoint.param(p, "goodsId"));
        if (g == null) {
            return Answer.fail("300", "项目不存在");
        }
        String orderId = Endpoint.param(p, "orderId");
        if (orderId != null && !ownOrder(shop, orderId, Endpoint.param(p, "userId"))) {
            return Answer.fail("300", "订单不存在");
        }
        JsonObject row = goodsWithHospital(g, shop.find("hospitals", "hospital_id", Shop.str(g, "hospital_id")));
        row.addProperty("doctor_id", Shop.str(g, "doctor_id"));
        return Answer.ok(row);
    }

    static boolean ownOrder(Shop shop, String orderId, String userId) {
        JsonObject o = shop.find("orders", "orderId", orderId);
        return o != null && userId != null && userId.equals(Shop.str(o, "userId"));
    }

    /** The doctor of a booking request: doctorId, else the one who does the goods. */
    static JsonObject doctorOf(JsonObject p, Shop shop) {
        String id = Endpoint.param(p, "doctorId");
        if (id == null) {
            id = Shop.str(shop.find("hospitalGoods", "goods_id", Endpoint.param(p, "goodsId")), "doctor_id");
        }
        return shop.find("doctors", "doctor_id", id);
    }

    static List<String> days() {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= DAYS; i++) {
            out.add(LocalDate.now().plusDays(i).toString());
        }
        return out;
    }

    static boolean taken(Shop shop, String doctorId, String day, String slotId) {
        return !shop.where("reservations", r -> doctorId.equals(Shop.str(r, "doctorId"))
                && day.equals(Shop.str(r, "appointmentDate")) && slotId.equals(Shop.str(r, "doctorDateTypeId"))).isEmpty();
    }

    static JsonObject freeDays(JsonObject p, Shop shop) {
        JsonObject d = doctorOf(p, shop);
        if (d == null) {
            return Answer.fail("300", "医生不存在");
        }
        String id = Shop.str(d, "doctor_id");
        JsonArray out = new JsonArray();
        for (String day : days()) {
            for (String[] slot : SLOTS) {
                if (!taken(shop, id, day, slot[0])) {
                    JsonObject free = new JsonObject();
                    free.addProperty("doctor_free", day);
                    out.add(free);
                    break;
                }
            }
        }
        return Answer.ok(out);
    }

    static JsonObject schedule(JsonObject p, Shop shop) {
        JsonObject d = doctorOf(p, shop);
        if (d == null) {
            return Answer.fail("300", "医生不存在");
        }
        String day = Endpoint.param(p, "appointmentDate", days().get(0));
        if (!days().contains(day)) {
            return Answer.fail("300", "该日期不可预约");
        }
        String id = Shop.str(d, "doctor_id");
        JsonObject row = new JsonObject();
        row.addProperty("doctorId", id);
        row.addProperty("doctorName", Shop.str(d, "doctor_name"));
        row.addProperty("doctorPost", Shop.str(d, "doctor_post"));
        row.addProperty("doctorHeadimg", Shop.str(d, "doctor_headimg"));
        row.addProperty("doctorDescribe", Shop.str(d, "doctor_describe"));
        row.addProperty("hospitalId", Shop.str(d, "hospital_id"));
        row.addProperty("goodsId", Endpoint.param(p, "goodsId"));
        row.addProperty("appointmentDate", day);
        JsonArray slots = new JsonArray();
        for (int i = 0; i < SLOTS.length; i++) {
            boolean free = !taken(shop, id, day, SLOTS[i][0]);
            JsonObject s = new JsonObject();
            s.addProperty("doctorDateTypeId", SLOTS[i][0]);
            s.addProperty("doctorDateType", SLOTS[i][0]);
            s.addProperty("doctorDateTypeName", SLOTS[i][1]);
            s.addProperty("doctorDateTypeTime", SLOTS[i][2]);
            s.addProperty("doctorDateTypeSort", String.valueOf(i + 1));
            s.addProperty("isSelected", free);
            s.addProperty("doctorDateStateName", free ? "可预约" : "已约满");
            slots.add(s);
        }
        row.add("doctorScheduleMapList", slots);
        JsonArray out = new JsonArray();
        out.add(row);
        return Answer.ok(out);
    }

    static JsonObject reserve(JsonObject p, Shop shop, boolean withOrder) {
        String userId = Endpoint.param(p, "userId");
        if (shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        JsonObject g = shop.find("hospitalGoods", "goods_id", Endpoint.param(p, "goodsId"));
        if (g == null) {
            return Answer.fail("300", "项目不存在");
        }
        String orderId = Endpoint.param(p, "orderId");
        if (withOrder && !ownOrder(shop, orderId, userId)) {
            return Answer.fail("300", "订单不存在");
        }
        JsonObject d = doctorOf(p, shop);
        if (d == null || !Shop.str(d, "doctor_id").equals(Shop.str(g, "doctor_id"))) {
            return Answer.fail("300", "该医生不提供此项目");
        }
        String doctorId = Shop.str(d, "doctor_id");
        String day = Endpoint.param(p, "appointmentDate");
        String slotId = Endpoint.param(p, "doctorDateTypeId");
        boolean known = false;
        for (String[] slot : SLOTS) {
            known |= slot[0].equals(slotId);
        }
        if (!days().contains(day) || !known) {
            return Answer.fail("300", "该时段不可预约");
        }
        if (taken(shop, doctorId, day, slotId)) {
            return Answer.fail("300", "该时段已约满");
        }
        JsonObject r = new JsonObject();
        r.addProperty("reserveId", shop.nextId("reservations", "reserveId"));
        r.addProperty("userId", userId);
        r.addProperty("goodsId", Shop.str(g, "goods_id"));
        r.addProperty("orderId", withOrder ? orderId : "");
        r.addProperty("hospitalId", Shop.str(g, "hospital_id"));
        r.addProperty("doctorId", doctorId);
        r.addProperty("appointmentDate", day);
        r.addProperty("doctorDateTypeId", slotId);
        r.addProperty("insertTime", AccountArea.now());
        shop.add("reservations", r);
        count(g, "order_number");
        count(d, "orderNumber");
        count(shop.find("hospitals", "hospital_id", Shop.str(g, "hospital_id")), "orderNumber");
        return Answer.ok("预约成功", r);
    }

    static void count(JsonObject o, String field) {
        if (o != null) {
            o.addProperty(field, String.valueOf((long) Shop.num(o, field, 0) + 1));
        }
    }
}
