/*
 * Builds print jobs for several slips and certificates, each as a JSON list of printer commands.
 * Every method fills an ordered List of PrinterModel entries, serializes it with Gson and encodes
 * the JSON as UTF-8. Each entry names a command (alignment, bold, scale, feedline, printtext,
 * barcodewidth or printqrcode) with its argument or text. Style entries are added just before the
 * text they go with, so the order of additions is the layout. printPayDetail and printList share
 * putRow to add one trade at a time and split long output into several byte arrays, and the
 * bill_type value read at class load picks between two total layouts.
 */
package com.valrotra.nc.util;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.valrotra.nc.App;
import com.valrotra.nc.entity.JiaoyiSum;
import com.valrotra.nc.model.BillSalesTotalBean;
import com.valrotra.nc.model.BillhisDetailBean;
import com.valrotra.nc.model.ChuhuoHisBean;
import com.valrotra.nc.model.FarmerPayBean;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.model.OrderPackingBean;
import com.valrotra.nc.model.OtherPriceBean;
import com.valrotra.nc.model.PrintBean;
import com.valrotra.nc.model.PrintHgzBean;
import com.valrotra.nc.model.PrinterModel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PrintUtilLocal {

  /**
   * Command names and argument values for the PrinterModel entries; the alignment command takes
   * one of the three strings below as its argument.
   */
  private static final String ALIGNMENT_CODE = "alignment";
  private static final String ALIGNMENT_CENTER = "center";
  private static final String ALIGNMENT_RIGHT = "right";
  private static final String ALIGNMENT_LEFT = "left";

  //BarCodeWidth
  private static final String BARCODEWIDTH = "barcodewidth";

  //FeedLine
  private static final String FEEDLINE = "feedline";

  //Bold
  private static final String BOLD = "bold";
  /**
   * Arguments for the bold command; templates switch it on for the header and back off before the
   * body.
   */
  private static final String BOLD_FALSE = "0";
  private static final String BOLD_TRUE = "1";

  //PrintText
  private static final String PRINTTEXT = "printtext";

  //fontScale
  private static final String SCALE = "scale";
  /**
   * Arguments for the scale command; in these templates SCALE_SM is the body size and SCALE_MD the
   * header size.
   */
  private static final String SCALE_SM = "0";
  private static final String SCALE_MD = "1";
  private static final String SCALE_LG = "2";

  //PrintQRCode
  private static final String PRINTQRCODE = "printqrcode";

  private static final int weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");

  /**
   * Read from MMKV once, when the class is initialized; because the field is static final, a later
   * change to the stored value is not seen by these methods while the class stays loaded. The
   * value 1 makes GetPrintJiaoyiBean recompute its total, and 0 selects the purchase-price layout
   * in GetPrintChuhuo1.
   */
  private static final int bill_type = App.getInstance().mmkv.decodeInt("bill_type");

  // 【打印模板】合格证
  public static byte[] GetPrintHegeZheng(PrintBean bean) {
    // A single certificate: a centered bold title, then left-aligned product, weight and producer
    // lines from the bean, handwritten origin fields, the issue date and fixed pledge lines.
    List<PrinterModel> ls = new ArrayList<>();

    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));

    //Bold Text
    ls.add(new PrinterModel(BOLD, BOLD_TRUE));

    //Medium Height Text
    ls.add(new PrinterModel(SCALE, SCALE_MD));

    //Print Header Center Aligned
    ls.add(new PrinterModel(PRINTTEXT, null, "承诺达标合格证" + "\r\n"));

    //feed line
    ls.add(new PrinterModel(FEEDLINE, "1"));

    //Normal Text
    ls.add(new PrinterModel(SCALE, SCALE_SM));

    // Bold is switched off and alignment set to left here so the body lines after the title do not
    // carry the header settings.
    ls.add(new PrinterModel(BOLD, BOLD_FALSE));
    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));

    ls.add(new PrinterModel(PRINTTEXT, null, "品种：" + bean.getVe_type() + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "毛重：" + bean.getOverweight_num() + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "皮重：" + bean.getPeeling() + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "净重：" + bean.getSuttle() + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "生产者姓名：" + bean.getGfid() + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "联系电话：" + bean.getV_farmer_phone() + "\r\n"));

    // Underscores stand in for county, town and village, leaving space for them to be written by
    // hand.
    ls.add(new PrinterModel(PRINTTEXT, null,
      "产地：" + "____________" + "县（市、区）" + "____________" + "镇（街道）" + "____________" + "村（社区）" + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "开具单位：" + bean.getVid() + "\r\n"));

    // The date comes from DateUtil when this list is built, not from the bean.
    ls.add(new PrinterModel(PRINTTEXT, null, "开具日期：" + DateUtil.getCurrDateCnStr() + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "________________________\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "我承诺对生产销售的信用农产品：\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "【√】不使用禁用农药兽药，停用兽药和非法添加物\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "【√】常规农药兽药残留不超标\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "【√】对承诺的真实性负责\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "________________________\r\n"));


    // Alignment returns to center for the closing credit line; the four-line feed at the end
    // advances paper past the last text.
    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));
    ls.add(new PrinterModel(PRINTTEXT, null, "由示例科技提供技术支持" + "\r\n"));

    ls.add(new PrinterModel(FEEDLINE, "4"));

    return new Gson().toJson(ls).getBytes(StandardCharsets.UTF_8);
  }

  /**
   * 【打印模板】交易单
   */
  public static byte[] GetPrintJiaoyiBean(JIaoyiBean bean) {
    // No title line is printed: center, bold and small scale are set, then alignment is switched
    // to left, so every line below prints bold and left-aligned.
    List<PrinterModel> ls = new ArrayList<>();

    //Print Header Center Aligned
    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));

    //Bold Text
    ls.add(new PrinterModel(BOLD, BOLD_TRUE));

    //Normal Text
    ls.add(new PrinterModel(SCALE, SCALE_SM));

    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));

    ls.add(new PrinterModel(PRINTTEXT, null, "姓名：" + bean.getV_name() + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "品种：" + bean.getV_ve_type() + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "毛重：" + bean.getOverweight_num() + "斤" + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "皮重：" + bean.getPeeling() + "斤" + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "净重：" + bean.getSuttle() + "斤" + "\r\n"));

    // The unit price shown is price plus variable_price; for example, a price of 1.20 and a
    // variable_price of 0.05 print as 1.25.
    ls.add(new PrinterModel(PRINTTEXT, null, "单价：" + bean.getPrice().add(bean.getVariable_price()) + "元/斤" + "\r\n"));

    // When bill_type is 1, the total is recomputed as (price + variable_price) × suttle, rounded
    // to 2 places with rounding mode 4 (BigDecimal.ROUND_HALF_UP); for example, 1.25 × 10.3 =
    // 12.875 prints as 12.88. For any other bill_type the stored total is printed as is.
    ls.add(new PrinterModel(PRINTTEXT, null,
      "总价：" + (bill_type == 1 ? bean.getPrice().add(bean.getVariable_price()).multiply(bean.getSuttle()).setScale(2, 4) : bean.getTotal()) + "元" + "\r\n"));
    ls.add(new PrinterModel(FEEDLINE, "4"));
    return new Gson().toJson(ls).getBytes(StandardCharsets.UTF_8);
  }

  /**
   * 【打印模板】交易小票
   */
  public static byte[] GetPrintJiaoyi(PrintBean bean) {
    // The vid is the centered medium title, the trade fields follow left-aligned as their getters
    // return them with no units added, and a centered QR code with a caption closes the slip.
    List<PrinterModel> ls = new ArrayList<>();

    //Print Header Center Aligned
    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));

    //Bold Text
    ls.add(new PrinterModel(BOLD, BOLD_TRUE));

    //Medium Height Text
    ls.add(new PrinterModel(SCALE, SCALE_MD));

    //Print Header Center Aligned
    ls.add(new PrinterModel(PRINTTEXT, null, bean.getVid() + "\r\n"));

    //feed line
    ls.add(new PrinterModel(FEEDLINE, "1"));

    //Normal Text
    ls.add(new PrinterModel(SCALE, SCALE_SM));

    ls.add(new PrinterModel(BOLD, BOLD_FALSE));

    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));
    ls.add(new PrinterModel(PRINTTEXT, null, "单号：" + bean.getOrder_code() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "姓名：" + bean.getGfid() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "品种：" + bean.getVe_type() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "毛重：" + bean.getOverweight_num() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "皮重：" + bean.getPeeling() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "净重：" + bean.getSuttle() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "单价：" + bean.getPrice() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "总价：" + bean.getTotal() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "市场电话：" + bean.getV_phone() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "交易时间：" + bean.getOverweight_time() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "售后服务电话：" + bean.getV_customer_service_phone() + "\r\n"));

    // Alignment goes back to center so the QR code and its caption print centered; the barcode
    // width is set before the QR entry that follows it.
    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));
    //Set Barcode Width
    ls.add(new PrinterModel(BARCODEWIDTH, "6"));

    //QR Code Print
    ls.add(new PrinterModel(PRINTQRCODE, "1", "https://mp.weixin.qq.com/a/~YOUR_MINIPROGRAM_LINK~~"));

    //feed line
    ls.add(new PrinterModel(FEEDLINE, "1"));

    // Bold is switched back on only for the caption, and nothing later in this job switches it
    // off.
    ls.add(new PrinterModel(BOLD, BOLD_TRUE));
    ls.add(new PrinterModel(PRINTTEXT, null, "微信扫一扫，关注小程序" + "\r\n"));


    ls.add(new PrinterModel(FEEDLINE, "4"));
    return new Gson().toJson(ls).getBytes(StandardCharsets.UTF_8);
  }

  /**
   * 【打印模板】出货小票
   */
  public static byte[] GetPrintChuhuo1(BillSalesTotalBean data, List<ChuhuoHisBean> v_bill_sales_list) {

    // The body order depends on bill_type. With a value other than 0, the goods total is followed
    // at once by the per-item details and then the other fees. With 0, the other fees, grand total
    // and ship time come first, and the details are printed after a two-line feed.
    List<PrinterModel> ls = new ArrayList<>();


    //Print Header Center Aligned
    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));

    //Bold Text
    ls.add(new PrinterModel(BOLD, BOLD_TRUE));

    //Medium Height Text
    ls.add(new PrinterModel(SCALE, SCALE_MD));

    //Print Header Center Aligned
    ls.add(new PrinterModel(PRINTTEXT, null, data.getV_vid() + "\r\n"));

    //feed line
    ls.add(new PrinterModel(FEEDLINE, "1"));

    //Normal Text
    ls.add(new PrinterModel(SCALE, SCALE_SM));

    ls.add(new PrinterModel(BOLD, BOLD_FALSE));

    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));

    ls.add(new PrinterModel(PRINTTEXT, null, "货主：" + data.getV_sid() + "\r\n"));

    // Amounts go through stripTrailingZeros().toPlainString(), so 120.500 prints as "120.5" and
    // 100.00 as "100", not the scientific form "1E+2".
    ls.add(new PrinterModel(PRINTTEXT, null, "出货重量："
      + (data.getWeight().stripTrailingZeros().toPlainString()) + "斤(" + data.getNum() + "件)" + "\r\n"));


    String dailiStr;
    // A brokerage rate of exactly zero prints as unpriced; compareTo ignores scale, so 0.00 also
    // counts as zero. The fee line below is still printed and shows 0.
    if (data.getBrokerage().compareTo(BigDecimal.ZERO) == 0) {
      dailiStr = "代办费率: " + "未定价";
    } else {
      dailiStr = "代办费率:" + data.getBrokerage().stripTrailingZeros().toPlainString() + "元/斤";
    }
    ls.add(new PrinterModel(PRINTTEXT, null, dailiStr + "\r\n"));

    // The brokerage fee is the rate times the total weight; for example, 0.05 on 1200 gives 60.00,
    // which prints as "60".
    ls.add(new PrinterModel(PRINTTEXT, null, "代办费:" + data.getBrokerage().multiply(data.getWeight()).stripTrailingZeros().toPlainString() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "包装费：" + (data.getPackaging_fee().stripTrailingZeros().toPlainString()) + "元" + "\r\n"));

    // Two goods totals are accumulated over the same items, and only one is printed. allPrice sums
    // weight × in_price: items of 100 at 1.5 and 50 at 2 give 250. allgoodPrice sums receivables
    // minus packaging fee.
    BigDecimal allPrice = BigDecimal.ZERO;
    BigDecimal allgoodPrice = BigDecimal.ZERO;
    for (ChuhuoHisBean bean : v_bill_sales_list) {
      allPrice = allPrice.add(bean.getWeight().multiply(bean.getIn_price()));
      allgoodPrice = allgoodPrice.add(bean.getReceivables().subtract(bean.getPackaging_fee()));
    }
    if (bill_type == 0) {
      ls.add(new PrinterModel(PRINTTEXT, null, "货品总金额："
        + (allPrice.stripTrailingZeros().toPlainString()) + "元" + "\r\n"));
    } else {
      ls.add(new PrinterModel(PRINTTEXT, null, "货品总金额："
        + (allgoodPrice.stripTrailingZeros().toPlainString()) + "元" + "\r\n"));
      ls.add(new PrinterModel(PRINTTEXT, null, "出货品种详情: " + "\r\n"));
      ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));
      // Separators go only between items because of the index check, and one closing separator
      // follows the loop, so n items get n-1 inner separators plus the opening and closing lines.
      for (int i = 0; i < v_bill_sales_list.size(); i++) {
        ChuhuoHisBean chuhuoHisBean = v_bill_sales_list.get(i);
        ls.add(new PrinterModel(PRINTTEXT, null, "出货品种: " + chuhuoHisBean.getV_ve_type() + "." + chuhuoHisBean.getV_quality() + "\r\n"));

        ls.add(new PrinterModel(PRINTTEXT, null, "出货重量：" + chuhuoHisBean.getWeight().stripTrailingZeros().toPlainString() + "斤(" + chuhuoHisBean.getNum() + "件)" + "\r\n"));

        ls.add(new PrinterModel(PRINTTEXT, null, "货品金额：" + chuhuoHisBean.getReceivables().subtract(chuhuoHisBean.getPackaging_fee()).stripTrailingZeros().toPlainString() + "元" + "\r\n"));


        //包装费
        if (chuhuoHisBean.getPackaging_fee().compareTo(BigDecimal.ZERO) == 1) {
          ls.add(new PrinterModel(PRINTTEXT, null, "包装费：" + (chuhuoHisBean.getPackaging_fee().stripTrailingZeros().toPlainString()) + "元" + "\r\n"));
        }
        // The packaging entries' toString outputs are joined with nothing between them and printed
        // as one text entry with no trailing line break added here; any line breaks come from
        // OrderPackingBean.toString.
        StringBuilder packingStr = new StringBuilder();
        if (chuhuoHisBean.getV_packaging_list().size() > 0) {
          ls.add(new PrinterModel(PRINTTEXT, null, "包装详情：" + "\r\n"));
          for (OrderPackingBean b : chuhuoHisBean.getV_packaging_list()) {
            packingStr.append(b.toString());
          }
          ls.add(new PrinterModel(PRINTTEXT, null, packingStr.toString()));
        }

        ls.add(new PrinterModel(PRINTTEXT, null, "合计：" + chuhuoHisBean.getReceivables().stripTrailingZeros().toPlainString() + "元" + "\r\n"));
        if (i < v_bill_sales_list.size() - 1)
          ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));
      }
      ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));
    }

    //"其他费用：xx 元"
    ls.add(new PrinterModel(PRINTTEXT, null, "其他费用：" + data.getOther_fee().stripTrailingZeros().toPlainString() + "元" + "\r\n"));


    //"其他费用详情: "
    StringBuilder otherSb = new StringBuilder();
    // The details heading prints only when the joined toString output is non-empty, so an empty
    // fee list skips the heading too.
    List<OtherPriceBean> v_other_fee_list = data.getV_other_fee_list();
    for (OtherPriceBean o : v_other_fee_list) {
      otherSb.append(o.toString());
    }
    if (otherSb.toString().length() > 0) {
      ls.add(new PrinterModel(PRINTTEXT, null, "其它费用详情: " + "\n" + otherSb + "\r\n"));
    }

    //"合计：xx 元"
    ls.add(new PrinterModel(PRINTTEXT, null, "合计：" + data.getReceivables().stripTrailingZeros().toPlainString() + "元" + "\r\n"));

    ls.add(new PrinterModel(PRINTTEXT, null, "出货时间：" + data.getBilltime() + "\r\n"));
    ls.add(new PrinterModel(FEEDLINE, "2"));
    // Same item block as the other branch, except that the goods amount is weight × in_price and a
    // zero in_price prints as unpriced instead of a price.
    if (bill_type == 0) {
      ls.add(new PrinterModel(PRINTTEXT, null, "出货品种详情: " + "\r\n"));
      ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));
      for (int i = 0; i < v_bill_sales_list.size(); i++) {
        ChuhuoHisBean chuhuoHisBean = v_bill_sales_list.get(i);
        ls.add(new PrinterModel(PRINTTEXT, null, "出货品种: " + chuhuoHisBean.getV_ve_type() + "." + chuhuoHisBean.getV_quality() + "\r\n"));

        String priceStr;
        if (chuhuoHisBean.getIn_price().compareTo(BigDecimal.ZERO) == 0) {
          priceStr = "收购价格: " + "未定价";
        } else {
          priceStr = "收购价格:" + chuhuoHisBean.getIn_price().stripTrailingZeros().toPlainString() + "元/斤";
        }
        ls.add(new PrinterModel(PRINTTEXT, null, priceStr + "\r\n"));

        ls.add(new PrinterModel(PRINTTEXT, null, "出货重量：" + chuhuoHisBean.getWeight().stripTrailingZeros().toPlainString() + "斤(" + chuhuoHisBean.getNum() + "件)" + "\r\n"));

        ls.add(new PrinterModel(PRINTTEXT, null, "货品金额：" + chuhuoHisBean.getWeight().multiply(chuhuoHisBean.getIn_price()).stripTrailingZeros().toPlainString() + "元" + "\r\n"));

        //包装费
        if (chuhuoHisBean.getPackaging_fee().compareTo(BigDecimal.ZERO) == 1) {
          ls.add(new PrinterModel(PRINTTEXT, null, "包装费：" + (chuhuoHisBean.getPackaging_fee().stripTrailingZeros().toPlainString()) + "元" + "\r\n"));
        }
        StringBuilder packingStr = new StringBuilder();
        if (chuhuoHisBean.getV_packaging_list().size() > 0) {
          ls.add(new PrinterModel(PRINTTEXT, null, "包装详情：" + "\r\n"));


          for (OrderPackingBean b : chuhuoHisBean.getV_packaging_list()) {
            packingStr.append(b.toString());
          }
          ls.add(new PrinterModel(PRINTTEXT, null, packingStr.toString()));
        }

        ls.add(new PrinterModel(PRINTTEXT, null, "合计：" + chuhuoHisBean.getReceivables().stripTrailingZeros().toPlainString() + "元" + "\r\n"));

        if (i < v_bill_sales_list.size() - 1)
          ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));
      }
      ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));
    }

    ls.add(new PrinterModel(FEEDLINE, "4"));
    return new Gson().toJson(ls).getBytes(StandardCharsets.UTF_8);
  }

  //未结款单打印
  public static byte[] printNotPay(List<BillhisDetailBean> choseBill) {
    // choseBill needs at least one bill, since the owner and date range are read from its first
    // and last elements; an empty list throws IndexOutOfBoundsException.
    List<PrinterModel> ls = new ArrayList<>();

    //Print Header Center Aligned
    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));

    //Bold Text
    ls.add(new PrinterModel(BOLD, BOLD_TRUE));

    //Medium Height Text
    ls.add(new PrinterModel(SCALE, SCALE_MD));

    //Print Header Center Aligned
    ls.add(new PrinterModel(PRINTTEXT, null, App.getInstance().mmkv.decodeString("user_vid") + "\r\n"));

    //feed line
    ls.add(new PrinterModel(FEEDLINE, "1"));

    //Normal Text
    ls.add(new PrinterModel(SCALE, SCALE_SM));

    ls.add(new PrinterModel(BOLD, BOLD_FALSE));
    ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));

    //货主：xx
    String v_sid = choseBill.get(0).getV_sid();
    ls.add(new PrinterModel(PRINTTEXT, null, "货主：" + v_sid + "\r\n"));

    //时间：xx到xx
    String enddate = choseBill.get(choseBill.size() - 1).getBilltime();
    // The range prints the last element's bill time first and the first element's second, each
    // shortened by DateUtil.formatDateToMD; with a single bill, both ends are the same.
    String startdate = choseBill.get(0).getBilltime();
    ls.add(new PrinterModel(PRINTTEXT, null, "统计时间：" + DateUtil.formatDateToMD(enddate) + " 到 " + DateUtil.formatDateToMD(startdate) + "\r\n"));

    //合计
    BigDecimal allmoney = BigDecimal.ZERO;
    // The grand total is the plain sum of receivables, printed with BigDecimal toString and no
    // zeros stripped, so 10.50 + 2.00 prints as 12.50.
    for (BillhisDetailBean b : choseBill) {
      allmoney = allmoney.add(b.getReceivables());
    }
    ls.add(new PrinterModel(PRINTTEXT, null, "合计：" + allmoney + "元" + "\r\n"));

    ls.add(new PrinterModel(FEEDLINE, "2"));
    ls.add(new PrinterModel(PRINTTEXT, null, "出货明细：" + "\r\n"));

    for (BillhisDetailBean b : choseBill) {
      ls.add(new PrinterModel(PRINTTEXT, null, "出货时间：" + b.getBilltime() + "\r\n"));
      ls.add(new PrinterModel(PRINTTEXT, null, "出货重量：" + b.getWeight().stripTrailingZeros().toPlainString() + "\r\n"));

      // The brokerage rate is turned into a BigDecimal for the comparison; a rate of zero or less
      // prints as not set on both the rate line and the fee line.
      String s1 = "未设置";
      if (new BigDecimal(b.getBrokerage()).compareTo(BigDecimal.ZERO) > 0) {
        s1 = b.getBrokerage() + "元/斤";
      } else {
        s1 = "未设置";
      }
      ls.add(new PrinterModel(PRINTTEXT, null, "代办费率：" + (s1) + "\r\n"));

      // The fee is rate × weight; for example, a rate of 0.05 on a weight of 300 gives 15.00,
      // which prints as "15".
      if (new BigDecimal(b.getBrokerage()).compareTo(BigDecimal.ZERO) > 0) {
        s1 = new BigDecimal(b.getBrokerage()).multiply(b.getWeight()).stripTrailingZeros().toPlainString() + "元";
      } else {
        s1 = "未设置";
      }
      ls.add(new PrinterModel(PRINTTEXT, null, "代办费：" + (s1) + "\r\n"));


      ls.add(new PrinterModel(PRINTTEXT, null, "货品金额：" + b.getV_bill_total().stripTrailingZeros().toPlainString() + "元" + "\r\n"));

      // Packaging and other fees are joined to the text directly, so they print in whatever form
      // their toString gives, not stripped like the other amounts.
      ls.add(new PrinterModel(PRINTTEXT, null, "包装费：" + b.getPackaging_fee() + "元" + "\r\n"));

      ls.add(new PrinterModel(PRINTTEXT, null, "其它费用：" + b.getOther_fee() + "元" + "\r\n"));

      ls.add(new PrinterModel(PRINTTEXT, null, "出货合计：" + b.getReceivables().stripTrailingZeros().toPlainString() + "元" + "\r\n"));

      ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));
    }

    return new Gson().toJson(ls).getBytes(StandardCharsets.UTF_8);
  }

  /**
   * 未结款日单打印
   *
   * @param farmerPayBean
   * @param result
   * @param sum
   */
  public static List<byte[]> printPayDetail(FarmerPayBean farmerPayBean, List<JIaoyiBean> result, JiaoyiSum sum) {
    // Returns one byte array per chunk; an empty result gives an empty list, and no header is
    // built at all.
    List<PrinterModel> ls = new ArrayList<>();
    List<byte[]> lsb = new ArrayList<>();
    // hidefarmer stays true when the farmer name is empty, and it is passed to putRow so that each
    // row then prints its own farmer name instead.
    boolean hidefarmer = true;
    if (result.size() > 0) {
      //Print Header Center Aligned
      ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));

      //Bold Text
      ls.add(new PrinterModel(BOLD, BOLD_TRUE));

      //Medium Height Text
      ls.add(new PrinterModel(SCALE, SCALE_MD));

      //Print Header Center Aligned
      ls.add(new PrinterModel(PRINTTEXT, null, App.getInstance().mmkv.decodeString("user_vid") + "\r\n"));

      //feed line
      ls.add(new PrinterModel(FEEDLINE, "1"));

      //Normal Text
      ls.add(new PrinterModel(SCALE, SCALE_SM));

      ls.add(new PrinterModel(BOLD, BOLD_FALSE));

      ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));

      //农户：xx
      if (!StringUtils.isEmpty(farmerPayBean.getName())) {
        hidefarmer = false;
        ls.add(new PrinterModel(PRINTTEXT, null, "农户名：" + farmerPayBean.getName() + "\r\n"));
      }

      //交易总重：149 斤
      ls.add(new PrinterModel(PRINTTEXT, null, "交易总重：" + sum.getSuttle_sum() + "斤" + "\r\n"));

      //交易金额：152 元
      ls.add(new PrinterModel(PRINTTEXT, null, "交易金额：" + farmerPayBean.getOrder_account() + "元" + "\r\n"));

      // 交易费：-2.00 元
      if (farmerPayBean.getOrder_fee_account().compareTo(BigDecimal.ZERO) > -1) {
        // compareTo > -1 means zero or more, so a zero amount still prints with the minus sign,
        // which is text placed before the amount; a negative amount skips the line. The advance
        // line below follows the same rule.
        ls.add(new PrinterModel(PRINTTEXT, null, "交易费：-" + farmerPayBean.getOrder_fee_account() + "元" + "\r\n"));
      }

      // 预支款：-0.00 元
      if (farmerPayBean.getAdvance_account().compareTo(BigDecimal.ZERO) > -1) {
        ls.add(new PrinterModel(PRINTTEXT, null, "预支款：-" + farmerPayBean.getAdvance_account() + "元" + "\r\n"));
      }

      // 实际支付：150 元
      ls.add(new PrinterModel(PRINTTEXT, null, "实际支付：" + farmerPayBean.getAccount() + "元" + "\r\n"));

      //交易日期: 07-12
      ls.add(new PrinterModel(PRINTTEXT, null, "交易日期：" + farmerPayBean.getAccount_day() + "\r\n"));

      ls.add(new PrinterModel(FEEDLINE, "2"));
      ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));

      // Split into chunks once putRow reports the list is full
      for (JIaoyiBean s : result) {
        // Each trade is appended to the current list, and once putRow reports 1000 or more entries
        // the list becomes one chunk. A fresh list then starts with bold off, left alignment and
        // small scale, because the header's style entries went out with the earlier chunk.
        if (putRow(ls, s, hidefarmer)) {
          String mess = new Gson().toJson(ls);
          lsb.add(mess.getBytes(StandardCharsets.UTF_8));
          ls = new ArrayList<>();
          //Normal Text
          ls.add(new PrinterModel(BOLD, BOLD_FALSE));
          ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));
          ls.add(new PrinterModel(SCALE, SCALE_SM));
        }
      }

      // After a flush, the new list already holds three style entries, so this branch always runs:
      // the last chunk gets the six-line feed and is added even when it carries no trades.
      if (ls.size() > 0) {
        ls.add(new PrinterModel(FEEDLINE, "6"));
        String mess = new Gson().toJson(ls);
        lsb.add(mess.getBytes(StandardCharsets.UTF_8));
        ls = new ArrayList<>();
      }
    }

    return lsb;
  }

  /**
   * Adds one trade as 6 text entries, or 7 when nameFlag is true, and reports whether the list has
   * reached 1000 entries. The limit counts entries, not bytes, and includes any header entries
   * already in the list.
   */
  public static boolean putRow(List<PrinterModel> ls, JIaoyiBean row, boolean nameFlag) {
    BigDecimal zeroprice = new BigDecimal(0);
    if (nameFlag) {
      ls.add(new PrinterModel(PRINTTEXT, null, "农户名：" + row.getV_name() + "\r\n"));
    }
    // An empty variety, or the string "0", prints as not set.
    if (StringUtils.isEmpty(row.getV_ve_type()) || row.getV_ve_type().equals("0")) {
      ls.add(new PrinterModel(PRINTTEXT, null, "品种：未设置" + "\r\n"));
    } else {
      ls.add(new PrinterModel(PRINTTEXT, null, "品种：" + row.getV_ve_type() + "\r\n"));
    }

    ls.add(new PrinterModel(PRINTTEXT, null, "净重：" + row.getSuttle() + "斤" + "\r\n"));
    // When the price is zero, the bare price is printed and variable_price is not added; otherwise
    // the sum is shown, so 1.20 + 0.10 prints 1.30.
    if (row.getPrice().compareTo(zeroprice) == 0) {
      ls.add(new PrinterModel(PRINTTEXT, null, "单价：" + row.getPrice() + "元" + "\r\n"));
    }else{
      ls.add(new PrinterModel(PRINTTEXT, null, "单价：" + row.getPrice().add(row.getVariable_price()) + "元" + "\r\n"));
    }
    ls.add(new PrinterModel(PRINTTEXT, null, "总价：" + row.getTotal() + "元" + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "交易时间：" + row.getOverweight_time() + "\r\n"));
    ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));

    return ls.size() >= 1000;
  }

  /**
   * 收货日单，收货明细打印
   *
   * @param name
   * @param overweight_time
   * @param result
   * @param sum
   * @param page
   */
  public static List<byte[]> printList(String name, String overweight_time, List<JIaoyiBean> result, JiaoyiSum sum, int page) {
    // Uses the same chunking through putRow as printPayDetail; page decides the header. Page 1
    // adds the user_vid title and page 2 adds the date and totals. Any other value gets only the
    // style entries, the optional farmer name and the separator.
    List<PrinterModel> ls = new ArrayList<>();
    List<byte[]> lsb = new ArrayList<>();
    boolean hidefarmer = true;
    if (result.size() > 0) {
      //Print Header Center Aligned
      ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));

      //Bold Text
      ls.add(new PrinterModel(BOLD, BOLD_TRUE));

      //Medium Height Text
      ls.add(new PrinterModel(SCALE, SCALE_MD));

      //Print Header Center Aligned

      if (page == 1) {
        ls.add(new PrinterModel(PRINTTEXT, null, App.getInstance().mmkv.decodeString("user_vid") + "\r\n"));
      }
      //feed line
      ls.add(new PrinterModel(FEEDLINE, "1"));

      //Normal Text
      ls.add(new PrinterModel(SCALE, SCALE_SM));

      ls.add(new PrinterModel(BOLD, BOLD_FALSE));

      ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));

      //农户：xx
      if (!StringUtils.isEmpty(name)) {
        hidefarmer = false;
        ls.add(new PrinterModel(PRINTTEXT, null, "农户名：" + name + "\r\n"));
      }
      if (page == 2) {
        // The date line is skipped when overweight_time is empty or contains a comma.
        if (!StringUtils.isEmpty(overweight_time) && !overweight_time.contains(",")) {
          ls.add(new PrinterModel(PRINTTEXT, null, "日期：" + overweight_time + "\r\n"));
        }


        ls.add(new PrinterModel(PRINTTEXT, null, "总重：" + sum.getSuttle_sum() + "斤" + "\r\n"));

        // The totals come from sum rather than from the rows, so they print as given even if they
        // differ from the listed trades.
        ls.add(new PrinterModel(PRINTTEXT, null, "总价：" + sum.getTotal_sum().toString() + "元" + "\r\n"));

        ls.add(new PrinterModel(FEEDLINE, "2"));
      }
      ls.add(new PrinterModel(PRINTTEXT, null, "--------------------------" + "\r\n"));
      // Split into chunks once putRow reports the list is full
      for (JIaoyiBean s : result) {
        if (putRow(ls, s, hidefarmer)) {
          String mess = new Gson().toJson(ls);
          lsb.add(mess.getBytes(StandardCharsets.UTF_8));
          ls = new ArrayList<>();
          //Normal Text
          ls.add(new PrinterModel(BOLD, BOLD_FALSE));
          ls.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));
          ls.add(new PrinterModel(SCALE, SCALE_SM));
        }
      }

      if (ls.size() > 0) {
        ls.add(new PrinterModel(FEEDLINE, "6"));
        String mess = new Gson().toJson(ls);
        lsb.add(mess.getBytes(StandardCharsets.UTF_8));
        ls = new ArrayList<>();
      }
    }

    return lsb;
  }


  /**
   * 【打印模板】合格证
   *
   * @param bill_sales
   */
  public static byte[] GetPrintHGZBytes(List<PrintHgzBean> bill_sales) {
    // All certificates go into one list and one byte array, and an empty list gives the JSON "[]".
    // Each bean starts again with center, bold and medium entries, so every certificate gets the
    // same header whatever style the previous one ended with.
    List<PrinterModel> cached;
    cached = new ArrayList<>();

    for (PrintHgzBean bean : bill_sales) {
      //Print Header Center Aligned
      cached.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_CENTER));

      //Bold Text
      cached.add(new PrinterModel(BOLD, BOLD_TRUE));

      //Medium Height Text
      cached.add(new PrinterModel(SCALE, SCALE_MD));

      //Print Header Center Aligned
      cached.add(new PrinterModel(PRINTTEXT, null, "蔬菜\r\n"));
      cached.add(new PrinterModel(PRINTTEXT, null, "合格证\r\n"));

      //feed line
      cached.add(new PrinterModel(FEEDLINE, "1"));

      //Normal Text
      cached.add(new PrinterModel(SCALE, SCALE_SM));
      cached.add(new PrinterModel(BOLD, BOLD_FALSE));

      //Print Table Normal Aligned
      cached.add(new PrinterModel(ALIGNMENT_CODE, ALIGNMENT_LEFT));
      cached.add(new PrinterModel(FEEDLINE, "1"));

      // The unit label is read from MMKV inside the loop, once per certificate, and placed right
      // after the weight with no space.
      String unit = App.getInstance().mmkv.decodeString("weight_unit1");
      cached.add(new PrinterModel(PRINTTEXT, null, "产品名称:" + bean.getVe_type() + " 重量:" + bean.getWeight() + unit + "\r\n"));
      cached.add(new PrinterModel(PRINTTEXT, null, "生产者:" + bean.getManager() + " 联系电话：" + bean.getPhone() + "\r\n"));

      cached.add(new PrinterModel(FEEDLINE, "1"));
      cached.add(new PrinterModel(PRINTTEXT, null, "村委盖章:" + "\r\n"));
      cached.add(new PrinterModel(FEEDLINE, "1"));

      // These entries have no line break, unlike the surrounding text entries, so how they wrap is
      // left to the printer; the signature line reuses the manager name.
      cached.add(new PrinterModel(PRINTTEXT, null, "确保合格的方式："));
      cached.add(new PrinterModel(PRINTTEXT, null, "\t①自检合格"));
      cached.add(new PrinterModel(PRINTTEXT, null, "\t②委托检测合格"));
      cached.add(new PrinterModel(PRINTTEXT, null, "\t③内部控制质量合格"));
      cached.add(new PrinterModel(PRINTTEXT, null, "\t④自我承诺合格"));
      cached.add(new PrinterModel(PRINTTEXT, null, "生产者签名:" + bean.getManager() + "\r\n"));
      cached.add(new PrinterModel(FEEDLINE, "1"));

      cached.add(new PrinterModel(PRINTTEXT, null, "销往市场(企业丶超市):" + "\r\n"));
      cached.add(new PrinterModel(PRINTTEXT, null, "开具日期:" + bean.getPrinttime() + "\r\n"));
      cached.add(new PrinterModel(FEEDLINE, "4"));
    }
    String contentstr;
    byte[] bs;
    contentstr = new Gson().toJson(cached);
    bs = contentstr.getBytes(StandardCharsets.UTF_8);
    return bs;

  }
}
