package com.valrotra.nc.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.model.BillSalesTotalBean;
import com.valrotra.nc.model.BillhisDetailBean;
import com.valrotra.nc.model.ChuhuoHisBean;
import com.valrotra.nc.model.OrderPackingBean;
import com.valrotra.nc.model.OtherPriceBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Shared helpers: permission lookup, money and weight text, input checks, version checks and the
 * plain-text previews shown before printing.
 */
public class CommonUtil {

    private static final String LINE = "--------------------------";

    /**
     * The state stored for a permission code in MMKV "primy" (written at login): 0 allowed,
     * 1 refused. A code that is not in the map gives -1, which the callers ignore.
     */
    public static int getPower(String code) {
        Map<String, Integer> powers = App.getInstance().getPower();
        Integer state = powers == null ? null : powers.get(code);
        return state == null ? -1 : state;
    }

    /**
     * Display text of a money or weight value: rounded half up to 2 places, trailing zeros
     * dropped, never in exponent form. 12.50 gives "12.5", 100.00 gives "100", zero gives "0".
     */
    public static String reBuildBd(BigDecimal bd) {
        if (bd == null) {
            return "0";
        }
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Parses typed money or weight text to a value rounded half up to 2 places. Empty or
     * non-numeric text gives 0.
     */
    public static BigDecimal reBuildBd1(String str) {
        if (!isBigDecimal(str)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(str.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Text for an input field: always 2 decimal places, rounded half up. 12.5 gives "12.50",
     * zero gives "0.00".
     */
    public static String reBuildBd2(BigDecimal bd) {
        if (bd == null) {
            return "0.00";
        }
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** True when the text parses as a number ("12", "-0.5", "3."); false for null or empty. */
    public static boolean isBigDecimal(String str) {
        if (str == null || str.trim().isEmpty()) {
            return false;
        }
        try {
            new BigDecimal(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True for an optionally signed whole number such as "123" or "-7". */
    public static boolean isInteger(String str) {
        return str != null && Pattern.matches("[-+]?\\d+", str);
    }

    /** True when the text is digits only, such as "12". */
    public static boolean isNumeric(String str) {
        return str != null && Pattern.matches("\\d+", str);
    }

    /** Reads a whole text resource as UTF-8 and closes it. */
    public static String protocolInfo(InputStream inputStream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try (InputStream in = inputStream) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Logger.e("读取协议失败:" + e.getMessage());
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The latest date a date picker may offer: now. */
    public static long getData() {
        return System.currentTimeMillis();
    }

    /**
     * Rounds an amount half up to the account precision: 0 to whole yuan, 1 to jiao (1 place),
     * 2 to fen (2 places).
     */
    public static BigDecimal getAccountPrecision(int precision, BigDecimal account) {
        return account.setScale(precision, BigDecimal.ROUND_HALF_UP);
    }

    /** Removes all whitespace, including tabs and line breaks (a card reader ends with Enter). */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("\\s", "");
    }

    /**
     * Whether the server's version is newer than this app. The callers pass the last segment of
     * the server version ("2.2.97" gives "97"), which is compared as a number with this app's
     * versionCode. Text that is not a whole number gives false.
     */
    public static boolean comVerCode(String lastSegment, Context context) {
        if (lastSegment == null || !Pattern.matches("\\d+", lastSegment.trim())) {
            return false;
        }
        return Long.parseLong(lastSegment.trim()) > packageCode(context);
    }

    /** This app's version name, shown in the settings screen. */
    public static String getVerCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** This app's versionCode. */
    public static int packageCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("获取版本失败:" + e.getMessage());
            return null;
        }
    }

    /** True when the text is a JSON object or array; plain numbers and words are not. */
    public static boolean validate(String str) {
        if (str == null) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(str);
            return element.isJsonObject() || element.isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Preview text of the unpaid statement, with the lines PrintUtil.printNotPay prints (there the
     * brokerage amount carries the unit 元/斤 and the other-fee line shows the packaging fee; here
     * they read 元 and other_fee). The list must not be empty; it is expected newest first.
     */
    public static String printNotPay(List<BillhisDetailBean> choseBill) {
        StringBuilder sb = new StringBuilder();
        sb.append(App.getInstance().mmkv.decodeString("user_vid")).append("\n");
        sb.append("货主：").append(choseBill.get(0).getV_sid()).append("\n");
        String start = choseBill.get(choseBill.size() - 1).getBilltime();
        String end = choseBill.get(0).getBilltime();
        sb.append("统计时间：").append(DateUtil.formatDateToMD(start)).append(" 到 ")
                .append(DateUtil.formatDateToMD(end)).append("\n");
        BigDecimal sum = BigDecimal.ZERO;
        for (BillhisDetailBean bean : choseBill) {
            sum = sum.add(bean.getReceivables());
        }
        sb.append("合计：").append(sum).append("元\n");
        sb.append("出货明细：\n");
        for (BillhisDetailBean bean : choseBill) {
            sb.append("出货时间：").append(bean.getBilltime()).append("\n");
            sb.append("出货重量：").append(plain(bean.getWeight())).append("\n");
            BigDecimal brokerage = new BigDecimal(bean.getBrokerage());
            boolean priced = brokerage.compareTo(BigDecimal.ZERO) > 0;
            sb.append("代办费率：").append(priced ? bean.getBrokerage() + "元/斤" : "未设置").append("\n");
            sb.append("代办费：").append(priced ? plain(brokerage.multiply(bean.getWeight())) + "元" : "未设置").append("\n");
            sb.append("货品金额：").append(plain(bean.getV_bill_total())).append("元\n");
            sb.append("包装费：").append(bean.getPackaging_fee()).append("元\n");
            sb.append("其它费用：").append(bean.getOther_fee()).append("元\n");
            sb.append("出货合计：").append(plain(bean.getReceivables())).append("元\n");
            sb.append(LINE).append("\n");
        }
        return sb.toString();
    }

    /**
     * Preview text of a shipment bill, with the lines PrintUtilLocal.GetPrintChuhuo1 prints. MMKV
     * bill_type 0 puts the item details after the bill time; any other value puts them before
     * the other fees and totals the goods as receivables less packaging.
     */
    public static String beanToString(BillSalesTotalBean data, List<ChuhuoHisBean> list) {
        int billType = App.getInstance().mmkv.decodeInt("bill_type");
        StringBuilder sb = new StringBuilder();
        sb.append(data.getV_vid()).append("\n");
        sb.append("货主：").append(data.getV_sid()).append("\n");
        sb.append("出货重量：").append(plain(data.getWeight())).append("斤(").append(data.getNum()).append("件)\n");
        sb.append(data.getBrokerage().compareTo(BigDecimal.ZERO) == 0 ? "代办费率: 未定价"
                : "代办费率:" + plain(data.getBrokerage()) + "元/斤").append("\n");
        sb.append("代办费:").append(plain(data.getBrokerage().multiply(data.getWeight()))).append("\n");
        sb.append("包装费：").append(plain(data.getPackaging_fee())).append("元\n");
        BigDecimal allPrice = BigDecimal.ZERO;
        BigDecimal allGoodPrice = BigDecimal.ZERO;
        for (ChuhuoHisBean bean : list) {
            allPrice = allPrice.add(bean.getWeight().multiply(bean.getIn_price()));
            allGoodPrice = allGoodPrice.add(bean.getReceivables().subtract(bean.getPackaging_fee()));
        }
        if (billType == 0) {
            sb.append("货品总金额：").append(plain(allPrice)).append("元\n");
        } else {
            sb.append("货品总金额：").append(plain(allGoodPrice)).append("元\n");
            appendItems(sb, list, false);
        }
        sb.append("其他费用：").append(plain(data.getOther_fee())).append("元\n");
        StringBuilder other = new StringBuilder();
        for (OtherPriceBean bean : data.getV_other_fee_list()) {
            other.append(bean.toString());
        }
        if (other.length() > 0) {
            sb.append("其它费用详情: \n").append(other).append("\n");
        }
        sb.append("合计：").append(plain(data.getReceivables())).append("元\n");
        sb.append("出货时间：").append(data.getBilltime()).append("\n");
        if (billType == 0) {
            appendItems(sb, list, true);
        }
        return sb.toString();
    }

    /**
     * The per-item block of a shipment bill. With the purchase price (bill_type 0) the goods
     * amount is weight × price; without it, receivables less packaging.
     */
    private static void appendItems(StringBuilder sb, List<ChuhuoHisBean> list, boolean withPrice) {
        sb.append("出货品种详情: \n").append(LINE).append("\n");
        for (int i = 0; i < list.size(); i++) {
            ChuhuoHisBean bean = list.get(i);
            sb.append("出货品种: ").append(bean.getV_ve_type()).append(".").append(bean.getV_quality()).append("\n");
            if (withPrice) {
                sb.append(bean.getIn_price().compareTo(BigDecimal.ZERO) == 0 ? "收购价格: 未定价"
                        : "收购价格:" + plain(bean.getIn_price()) + "元/斤").append("\n");
            }
            sb.append("出货重量：").append(plain(bean.getWeight())).append("斤(").append(bean.getNum()).append("件)\n");
            BigDecimal goods = withPrice ? bean.getWeight().multiply(bean.getIn_price())
                    : bean.getReceivables().subtract(bean.getPackaging_fee());
            sb.append("货品金额：").append(plain(goods)).append("元\n");
            if (bean.getPackaging_fee().compareTo(BigDecimal.ZERO) > 0) {
                sb.append("包装费：").append(plain(bean.getPackaging_fee())).append("元\n");
            }
            if (bean.getV_packaging_list().size() > 0) {
                sb.append("包装详情：\n");
                for (OrderPackingBean packing : bean.getV_packaging_list()) {
                    sb.append(packing.toString());
                }
                sb.append("\n");
            }
            sb.append("合计：").append(plain(bean.getReceivables())).append("元\n");
            if (i < list.size() - 1) {
                sb.append(LINE).append("\n");
            }
        }
        sb.append(LINE).append("\n");
    }

    private static String plain(BigDecimal bd) {
        return bd.stripTrailingZeros().toPlainString();
    }
}
