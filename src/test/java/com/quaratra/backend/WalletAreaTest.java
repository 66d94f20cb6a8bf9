package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stand-in's wallet: withdrawals and their refusals, income, subsidies, vouchers, gifts (WalletArea). */
public class WalletAreaTest {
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

    private String cash(String userId) {
        return Shop.str(shop.user(userId), "userCash");
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsInTheBillsAndRecords() {
        assertEquals("128.50", WalletArea.wallet(params("userId", "1"), shop).getAsJsonObject("data").get("userCash").getAsString());
        JsonObject ok = WalletArea.withdraw(params("userId", "1", "cashMoney", "28.50", "cashType", "1",
                "account", "6222000000009999", "bankOpen", "建设银行", "userName", "王小明", "type", "0"), shop);
        assertEquals("200", ok.get("code").getAsString());
        assertEquals("100.00", cash("1"));

        JsonObject bills = MineArea.bills(params("userId", "1", "billType", "0"), shop).getAsJsonObject("data");
        assertEquals("100.00", bills.get("userCash").getAsString());
        JsonObject newest = bills.getAsJsonArray("userBills").get(0).getAsJsonObject();
        assertEquals("余额提现-银行卡", newest.get("billDesc").getAsString());
        assertEquals("1", newest.get("type").getAsString());
        assertEquals("28.50", newest.get("money").getAsString());

        JsonObject record = WalletArea.withdrawals(params("userId", "1"), shop).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("28.50", record.get("cashMoney").getAsString());
        assertEquals("0", record.get("cashState").getAsString());
        JsonObject account = WalletArea.account(params("userId", "1"), shop).getAsJsonObject("data");
        assertEquals("6222000000009999", account.get("account").getAsString());
        assertEquals("建设银行", account.get("bankOpen").getAsString());
    }

    @Test
    public void anEmptyOrTooLargeWithdrawalIsRefusedAndChangesNothing() {
        assertEquals("请输入提现金额", WalletArea.withdraw(params("userId", "1", "cashMoney", "", "account", "a"), shop).get("msg").getAsString());
        JsonObject over = WalletArea.withdraw(params("userId", "1", "cashMoney", "128.51", "account", "a"), shop);
        assertEquals("300", over.get("code").getAsString());
        assertEquals("提现金额不能大于可提现余额", over.get("msg").getAsString());
        assertEquals("请输入正确的提现金额", WalletArea.withdraw(params("userId", "1", "cashMoney", "-3", "account", "a"), shop).get("msg").getAsString());
        assertEquals("请输入提现账号", WalletArea.withdraw(params("userId", "1", "cashMoney", "3"), shop).get("msg").getAsString());
        assertEquals("请输入开户银行", WalletArea.withdraw(params("userId", "1", "cashMoney", "3", "cashType", "1", "account", "6222"), shop).get("msg").getAsString());
        assertEquals("401", WalletArea.withdraw(params("cashMoney", "3", "account", "a"), shop).get("code").getAsString());
        assertEquals("128.50", cash("1"));
        assertEquals(1, WalletArea.withdrawals(params("userId", "1"), shop).getAsJsonArray("data").size());
        // the whole balance may go
        assertEquals("200", WalletArea.withdraw(params("userId", "1", "cashMoney", "128.50", "account", "a"), shop).get("code").getAsString());
        assertEquals("0.00", cash("1"));
    }

    @Test
    public void incomeIsListedByPeriodWithItsSummary() {
        JsonObject all = WalletArea.income(params("userId", "1", "type", "9"), shop).getAsJsonObject("data");
        assertEquals("3", all.get("count").getAsString());
        assertEquals("19.00", all.get("profitMoney").getAsString());
        assertEquals("每日坚果 30袋", all.getAsJsonArray("list").get(2).getAsJsonObject().get("goods_name").getAsString());
        assertEquals("9,3,19.00", WalletArea.incomeSummary(shop, "1", "9"));
        // the seed's profits are from 2024, so today has none
        assertEquals("0,0,0.00", WalletArea.incomeSummary(shop, "1", "0"));
    }

    @Test
    public void giftsMoveVouchersAndShowInBothUsersRecords() {
        assertEquals("可赠送积分不足", WalletArea.give(params("userId", "1", "money", "50.01", "userPhone", "13800000002"), shop).get("msg").getAsString());
        assertEquals("该手机号未注册", WalletArea.give(params("userId", "1", "money", "1", "userPhone", "13900000000"), shop).get("msg").getAsString());
        assertEquals("验证码错误", WalletArea.give(params("userId", "1", "money", "1", "userPhone", "13800000002", "code", "1"), shop).get("msg").getAsString());
        AccountArea.sendCode(params("userPhone", "13800000001"), shop);
        assertEquals("200", WalletArea.give(params("userId", "1", "money", "10", "userPhone", "13800000002",
                "code", AccountArea.issuedCode(shop)), shop).get("code").getAsString());
        assertEquals("40.00", Shop.str(shop.user("1"), "userCoupon"));
        assertEquals("10.00", Shop.str(shop.user("2"), "userCoupon"));

        // the receiver's "gifts from friends" tab (income, tab 0) and the giver's "given" tab (spending, tab 1)
        JsonArray received = WalletArea.voucherRecords(params("userId", "2", "toType", "0", "type", "0"), shop).getAsJsonArray("data");
        assertEquals("10.00", received.get(0).getAsJsonObject().get("money").getAsString());
        JsonArray given = WalletArea.voucherRecords(params("userId", "1", "toType", "1", "type", "1"), shop).getAsJsonArray("data");
        assertEquals("赠送给好友138****0002", given.get(0).getAsJsonObject().get("billDesc").getAsString());
        JsonObject vouchers = WalletArea.vouchers(params("userId", "1"), shop).getAsJsonObject("data");
        assertEquals("84.00", vouchers.get("sumCouponConsumption").getAsString());
        assertTrue(vouchers.getAsJsonArray("Effect").get(0).getAsJsonObject().get("systemValue").getAsString().contains("\\n\\n"));
    }

    @Test
    public void subsidiesAndActivationsAreTheUsersOwn() {
        assertEquals(2, WalletArea.subsidies(params("userId", "1", "type", "0"), shop).getAsJsonArray("data").size());
        assertEquals("评价奖励券", WalletArea.subsidies(params("userId", "1", "type", "1"), shop).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("cash_coupon_name").getAsString());
        assertEquals(2, WalletArea.activations(params("userId", "1"), shop).getAsJsonArray("data").size());
        assertEquals(0, WalletArea.activations(params("userId", "2"), shop).getAsJsonArray("data").size());
    }
}
