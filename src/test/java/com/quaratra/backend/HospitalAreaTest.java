package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The hospital / doctor booking endpoints of the backend stand-in, on the seed shop. */
public class HospitalAreaTest {
    private Shop shop;

    @Before
    public void setUp() {
        shop = new Shop();
    }

    private static JsonObject params(String... kv) {
        JsonObject p = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            p.addProperty(kv[i], kv[i + 1]);
        }
        return p;
    }

    private static String code(JsonObject answer) {
        return answer.get("code").getAsString();
    }

    @Test
    public void hospitalAndDoctorPages() throws Exception {
        JsonArray hospitals = HospitalArea.rows(shop, "hospitals", params("pageNum", "1"));
        assertEquals(2, hospitals.size());
        JsonObject h = HospitalArea.hospital(params("hospitalId", "1"), shop).getAsJsonObject("data");
        assertEquals("仁心口腔医院", h.get("hospital_name").getAsString());
        assertEquals("3", h.get("projuctNumber").getAsString());
        assertEquals(2, HospitalArea.hospitalDoctors(params("hospitalId", "1"), shop).getAsJsonArray("data").size());
        assertEquals("康宁体检中心", HospitalArea.hospitalGoods(params("hospitalId", "2"), shop)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("hospital_name").getAsString());
        JsonObject d = HospitalArea.doctor(params("doctorId", "1"), shop).getAsJsonObject("data");
        assertEquals("张明", d.get("doctor_name").getAsString());
        assertEquals(2, d.getAsJsonArray("goods").size());
        assertEquals("300", code(HospitalArea.hospital(params("hospitalId", "9"), shop)));
        assertEquals("300", code(HospitalArea.doctorGoods(params("doctorId", "9"), shop)));
    }

    @Test
    public void bookingTakesTheSlotAndCounts() throws Exception {
        String day = HospitalArea.freeDays(params("goodsId", "4"), shop).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("doctor_free").getAsString();
        JsonObject slot = HospitalArea.schedule(params("goodsId", "4", "appointmentDate", day), shop)
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("doctorScheduleMapList").get(1).getAsJsonObject();
        assertEquals("可预约", slot.get("doctorDateStateName").getAsString());

        JsonObject booking = params("userId", "1", "goodsId", "4", "appointmentDate", day, "doctorDateTypeId", "2");
        assertEquals("200", code(HospitalArea.reserve(booking, shop, false)));
        assertEquals(1, shop.list("reservations").size());
        assertEquals("87", HospitalArea.hospital(params("hospitalId", "2"), shop).getAsJsonObject("data").get("orderNumber").getAsString());
        slot = HospitalArea.schedule(params("goodsId", "4", "appointmentDate", day), shop)
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("doctorScheduleMapList").get(1).getAsJsonObject();
        assertFalse(slot.get("isSelected").getAsBoolean());
        assertEquals("已约满", slot.get("doctorDateStateName").getAsString());
    }

    @Test
    public void bookingRules() throws Exception {
        String day = HospitalArea.days().get(0);
        // taken slot, no user, a doctor who does not do the goods, a day outside the schedule
        assertEquals("200", code(HospitalArea.reserve(params("userId", "1", "goodsId", "1", "appointmentDate", day, "doctorDateTypeId", "1"), shop, false)));
        assertEquals("300", code(HospitalArea.reserve(params("userId", "1", "goodsId", "2", "appointmentDate", day, "doctorDateTypeId", "1"), shop, false)));
        assertEquals("401", code(HospitalArea.reserve(params("goodsId", "1", "appointmentDate", day, "doctorDateTypeId", "2"), shop, false)));
        assertEquals("300", code(HospitalArea.reserve(params("userId", "1", "goodsId", "1", "doctorId", "2", "appointmentDate", day, "doctorDateTypeId", "2"), shop, false)));
        assertEquals("300", code(HospitalArea.reserve(params("userId", "1", "goodsId", "1", "appointmentDate", "2000-01-01", "doctorDateTypeId", "2"), shop, false)));
        // reserve needs the user's own order
        assertEquals("300", code(HospitalArea.reserve(params("userId", "1", "goodsId", "1", "appointmentDate", day, "doctorDateTypeId", "2"), shop, true)));
        assertEquals("200", code(HospitalArea.reserve(params("userId", "1", "orderId", "1", "goodsId", "1", "appointmentDate", day, "doctorDateTypeId", "2"), shop, true)));
        assertEquals(2, shop.list("reservations").size());
    }
}
