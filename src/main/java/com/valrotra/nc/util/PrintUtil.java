/*
 * Builds byte buffers of printer commands for trade receipts, quality certificates, shipment slips
 * and settlement statements. Each builder creates a MEMIO buffer, attaches a POS writer to it,
 * resets the printer, writes formatted text lines and paper feeds, and returns the bytes that have
 * built up; nothing is sent to a printer here. The two list builders, printPayDetail and
 * printList, hand every record to putRow and start a fresh buffer whenever putRow reports 1000
 * bytes or more, so a long statement comes back as several chunks. The bill type is read from the
 * app's MMKV store once, when the class loads, and it selects between layouts and price formulas.
 * concat and twoCopies join or duplicate finished jobs.
 */
package com.valrotra.nc.util;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.entity.JiaoyiSum;
import com.valrotra.nc.model.AddSeTwoBean;
import com.valrotra.nc.model.BillSalesTotalBean;
import com.valrotra.nc.model.BillhisDetailBean;
import com.valrotra.nc.model.ChuhuoHisBean;
import com.valrotra.nc.model.FarmerPayBean;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.model.OrderPackingBean;
import com.valrotra.nc.model.OtherPriceBean;
import com.valrotra.nc.model.PrintBean;
import com.valrotra.nc.model.PrintChBean;
import com.valrotra.nc.model.PrintHgzBean;
import com.valrotra.nc.print.MEMIO;
import com.valrotra.nc.print.POS;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PrintUtil {
    private static final int weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");
    /**
     * Read once during class initialisation, so a later change to the stored value has no effect
     * until the class is loaded again. Under MMKV's default an absent key decodes as 0, which
     * selects the purchase-price layout in GetPrintChuhuo1. The value 1 makes GetPrintJiaoyiBean
     * compute its total instead of printing the stored one.
     */
    private static final int bill_type = App.getInstance().mmkv.decodeInt("bill_type");

    /**
     * Prints a commitment certificate from a PrintBean. The origin line is left as blanks to fill
     * in by hand, and the issue date is the current date from DateUtil at print time, not a value
     * from the bean.
     */
    public static byte[] GetPrintHegeZheng(PrintBean bean){
        MEMIO dataBuffer = new MEMIO();
        POS mPos = new POS();
        mPos.SetPrintIO(dataBuffer);
        // The job opens with a reset, so the alignment, bold and scale commands that follow start
        // from the printer's defaults rather than from settings an earlier job left behind.
        mPos.ResetPrinter();

        // The title uses alignment 1, bold and scale (1,0); the detail block below switches back
        // to alignment 0, plain and scale (0,0).
        mPos.SetAlignment(1);
        mPos.FeedDot(12);

        mPos.SetTextBold(true);

        mPos.SetTextScale(1, 0);
        mPos.PrintTextInUTF8("承诺达标合格证\r\n");
        mPos.FeedLine(1);

        //打印明细
        mPos.SetTextScale(0, 0);
        mPos.SetTextBold(false);
        mPos.SetAlignment(0);

        //品种
        mPos.PrintTextInUTF8("品种："+bean.getVe_type()+"\r\n");

        //毛重
        mPos.PrintTextInUTF8("毛重："+bean.getOverweight_num()+"\r\n");

        //皮重
        mPos.PrintTextInUTF8("皮重："+bean.getPeeling()+"\r\n");

        //净重
        mPos.PrintTextInUTF8("净重："+bean.getSuttle()+"\r\n");

        //生产者姓名
        mPos.PrintTextInUTF8("生产者姓名："+bean.getGfid()+"\r\n");

        //联系电话
        mPos.PrintTextInUTF8("联系电话："+bean.getV_farmer_phone()+"\r\n");

        //产地
        mPos.PrintTextInUTF8("产地：____________县（市、区）____________镇（街道）____________村（社区）\r\n");

        //开具单位
        mPos.PrintTextInUTF8("开具单位："+bean.getVid()+"\r\n");

        //开具日期
        mPos.PrintTextInUTF8("开具日期："+ DateUtil.getCurrDateCnStr() +"\r\n");

        // Separator lines frame the fixed commitment statements, which print the same text on
        // every certificate.
        mPos.PrintTextInUTF8("________________________\r\n");

        mPos.PrintTextInUTF8("我承诺对生产销售的信用农产品：\r\n");
        mPos.PrintTextInUTF8("【√】不使用禁用农药兽药，停用兽药和非法添加物\r\n");
        mPos.PrintTextInUTF8("【√】常规农药兽药残留不超标\r\n");
        mPos.PrintTextInUTF8("【√】对承诺的真实性负责\r\n");

        mPos.PrintTextInUTF8("________________________\r\n");

        mPos.PrintTextInUTF8("由示例科技提供技术支持\r\n");

        //走纸
        mPos.FeedLine(4);
        // Returns the whole command stream for one certificate; the caller is responsible for
        // sending it.
        return dataBuffer.GetWriteBuffer();
    }

    /**
     * Prints a compact trade slip from a JIaoyiBean with no title line, an extra feed before each
     * field, and weights labelled in 斤.
     */
    public static byte[] GetPrintJiaoyiBean(JIaoyiBean bean){
        MEMIO dataBuffer = new MEMIO();
        POS mPos = new POS();
        mPos.SetPrintIO(dataBuffer);
        mPos.ResetPrinter();

        mPos.FeedDot(12);

        //打印明细
        mPos.SetTextScale(0, 0);
        mPos.SetTextBold(false);
        mPos.SetAlignment(0);

        mPos.FeedLine(1);
        //姓名
        mPos.PrintTextInUTF8("姓名："+bean.getV_name()+"\r\n");

        mPos.FeedLine(1);
        //品种
        mPos.PrintTextInUTF8("品种："+bean.getV_ve_type()+"\r\n");

        mPos.FeedLine(1);
        //毛重
        mPos.PrintTextInUTF8("毛重："+bean.getOverweight_num()+"斤\r\n");

        mPos.FeedLine(1);
        //皮重
        mPos.PrintTextInUTF8("皮重："+bean.getPeeling()+"斤\r\n");

        mPos.FeedLine(1);
        //净重
        mPos.PrintTextInUTF8("净重："+bean.getSuttle()+"斤\r\n");

        mPos.FeedLine(1);
        //单价
        mPos.PrintTextInUTF8("单价："+bean.getPrice().add(bean.getVariable_price())+"元/斤\r\n");

        mPos.FeedLine(1);
        //总计
        mPos.PrintTextInUTF8("总价："+(bill_type==1?bean.getPrice().add(bean.getVariable_price()).multiply(bean.getSuttle()).setScale(2,BigDecimal.ROUND_HALF_UP):bean.getTotal())+"元\r\n");

        //打印样本
        mPos.FeedLine(4);
        return dataBuffer.GetWriteBuffer();
    }

    /**
     * Prints a trade receipt from a PrintBean: the vid as title, the order fields each followed by
     * a blank line, then a QR code with a caption underneath.
     */
    public static byte[] GetPrintJiaoyi(PrintBean bean){
        MEMIO dataBuffer = new MEMIO();
        POS mPos = new POS();
        mPos.SetPrintIO(dataBuffer);
        mPos.ResetPrinter();

        //商号和时间
        mPos.SetAlignment(1);
        mPos.FeedDot(12);

        //标题
        mPos.SetTextBold(true);
        mPos.SetTextScale(1, 0);
        mPos.PrintTextInUTF8(bean.getVid()+"\r\n");
        mPos.FeedLine(1);

        //打印明细
        mPos.SetTextScale(0, 0);
        mPos.SetTextBold(false);
        mPos.SetAlignment(0);

        //订单号
        mPos.PrintTextInUTF8("单号："+bean.getOrder_code()+"\r\n");
        mPos.FeedLine(1);

        //生产者
        mPos.PrintTextInUTF8("姓名："+bean.getGfid()+"\r\n");
        mPos.FeedLine(1);

        //品种
        mPos.PrintTextInUTF8("品种："+bean.getVe_type()+"\r\n");
        mPos.FeedLine(1);

        //毛重
        mPos.PrintTextInUTF8("毛重："+bean.getOverweight_num()+"\r\n");
        mPos.FeedLine(1);

        //皮重
        mPos.PrintTextInUTF8("皮重："+bean.getPeeling()+"\r\n");
        mPos.FeedLine(1);

        //净重
        mPos.PrintTextInUTF8("净重："+bean.getSuttle()+"\r\n");
        mPos.FeedLine(1);

        //单价
        mPos.PrintTextInUTF8("单价："+bean.getPrice()+"\r\n");
        mPos.FeedLine(1);

        //总计
        mPos.PrintTextInUTF8("总价："+bean.getTotal()+"\r\n");
        mPos.FeedLine(1);

        //市场电话
        mPos.PrintTextInUTF8("市场电话："+bean.getV_phone()+"\r\n");
        mPos.FeedLine(1);

        //时间
        mPos.PrintTextInUTF8("交易时间："+bean.getOverweight_time()+"\r\n");
        mPos.FeedLine(1);

        //售后服务电话
        mPos.PrintTextInUTF8("售后服务电话："+bean.getV_customer_service_phone()+"\r\n");

        //二维码
        mPos.SetAlignment(1);
        // The module width is set just before PrintQRCode, so it applies to the code printed next.
        mPos.SetBarcodeUnitWidth(6);
        mPos.PrintQRCode(0,1,"https://mp.weixin.qq.com/a/~LQXdOpCZK-ZQ-1JsHl3FJw~~");
        mPos.FeedLine(1);

        // Bold is switched on for the caption and is not switched off again; the reset at the
        // start of the next job clears it.
        mPos.SetTextBold(true);
        mPos.PrintTextInUTF8("微信扫一扫，关注小程序"+"\r\n");

        //打印样本
        mPos.FeedLine(4);
        return dataBuffer.GetWriteBuffer();
    }

    /**
     * Produces the same receipt layout as GetPrintJiaoyi, but takes its values from an
     * AddSeTwoBean, so a layout change to one of them has to be copied to the other.
     */
    public static byte[] GetPrintQupi(AddSeTwoBean data){
        MEMIO dataBuffer = new MEMIO();
        POS mPos = new POS();
        mPos.SetPrintIO(dataBuffer);
        mPos.ResetPrinter();

        //商号和时间
        mPos.SetAlignment(1);
        mPos.FeedDot(12);

        //标题
        mPos.SetTextBold(true);
        mPos.SetTextScale(1, 0);
        mPos.PrintTextInUTF8(data.getVid()+"\r\n");
        mPos.FeedLine(1);

        //打印明细
        mPos.SetTextScale(0, 0);
        mPos.SetTextBold(false);
        mPos.SetAlignment(0);

        //订单号
        mPos.PrintTextInUTF8("单号："+data.getOrder_code()+"\r\n");
        mPos.FeedLine(1);

        //生产者
        mPos.PrintTextInUTF8("姓名："+data.getGfid()+"\r\n");
        mPos.FeedLine(1);

        //品种
        mPos.PrintTextInUTF8("品种："+data.getVe_type()+"\r\n");
        mPos.FeedLine(1);

        //毛重
        mPos.PrintTextInUTF8("毛重："+data.getOverweight_num()+"\r\n");
        mPos.FeedLine(1);

        //皮重
        mPos.PrintTextInUTF8("皮重："+data.getPeeling()+"\r\n");
        mPos.FeedLine(1);

        //净重
        mPos.PrintTextInUTF8("净重："+data.getSuttle()+"\r\n");
        mPos.FeedLine(1);

        //单价
        mPos.PrintTextInUTF8("单价："+data.getPrice()+"\r\n");
        mPos.FeedLine(1);

        //总计
        mPos.PrintTextInUTF8("总价："+data.getTotal()+"\r\n");
        mPos.FeedLine(1);

        //市场电话
        mPos.PrintTextInUTF8("市场电话："+data.getV_phone()+"\r\n");
        mPos.FeedLine(1);

        //时间
        mPos.PrintTextInUTF8("交易时间："+data.getOverweight_time()+"\r\n");
        mPos.FeedLine(1);

        //售后服务电话
        mPos.PrintTextInUTF8("售后服务电话："+data.getV_customer_service_phone()+"\r\n");

        //二维码
        mPos.SetAlignment(1);
        mPos.SetBarcodeUnitWidth(6);
        mPos.PrintQRCode(0,1,"https://mp.weixin.qq.com/a/~LQXdOpCZK-ZQ-1JsHl3FJw~~");
        mPos.FeedLine(1);

        mPos.SetTextBold(true);
        mPos.PrintTextInUTF8("微信扫一扫，关注小程序"+"\r\n");

        //打印样本
        mPos.FeedLine(4);
        return dataBuffer.GetWriteBuffer();
    }

    /**
     * Prints a shipment slip from a PrintChBean. Every value is printed exactly as its getter
     * returns it, with no unit added and no formatting.
     */
    public static byte[] GetPrintChuhuo(PrintChBean data){
        MEMIO dataBuffer = new MEMIO();
        POS mPos = new POS();
        mPos.SetPrintIO(dataBuffer);
        mPos.ResetPrinter();

        //商号和时间
        mPos.SetAlignment(1);
        mPos.FeedDot(12);

        //标题
        mPos.SetTextBold(true);
        mPos.SetTextScale(1, 0);
        mPos.PrintTextInUTF8(data.getVid()+"\r\n");
        mPos.FeedLine(1);

        //打印明细
        mPos.SetTextScale(0, 0);
        mPos.SetTextBold(false);
        mPos.SetAlignment(0);

        //货主
        mPos.PrintTextInUTF8("货主："+data.getShipper()+"\r\n");
        mPos.FeedLine(1);

        //品种
        mPos.PrintTextInUTF8("品种："+data.getVe_type()+"\r\n");
        mPos.FeedLine(1);

        //品质
        mPos.PrintTextInUTF8("品质："+data.getQuality()+"\r\n");
        mPos.FeedLine(1);

        //出货重量
        mPos.PrintTextInUTF8("出货重量："+data.getWeight()+"\r\n");
        mPos.FeedLine(1);

        //件数
        mPos.PrintTextInUTF8("件数："+data.getNum()+"\r\n");
        mPos.FeedLine(1);

        //收购价格
        mPos.PrintTextInUTF8("收购价格："+data.getIn_price()+"\r\n");
        mPos.FeedLine(1);

        //代收费
        mPos.PrintTextInUTF8("代收费："+data.getBrokerage()+"\r\n");
        mPos.FeedLine(1);

        //物料费
        mPos.PrintTextInUTF8("物料费："+data.getBrokerage_types()+"\r\n");
        mPos.FeedLine(1);

        //工费
        mPos.PrintTextInUTF8("工费/件："+data.getIncur_expense()+"\r\n");
        mPos.FeedLine(1);

        //应收账款
        mPos.PrintTextInUTF8("应收账款："+data.getReceivables()+"\r\n");
        mPos.FeedLine(1);

        //时间
        mPos.PrintTextInUTF8("出货时间："+data.getBilltime()+"\r\n");
        mPos.FeedLine(1);

        //售后服务电话
        mPos.PrintTextInUTF8("售后服务电话："+data.getV_customer_service_phone()+"\r\n");

        //打印样本
        mPos.FeedLine(4);
        return dataBuffer.GetWriteBuffer();
    }

    /**
     * Prints a shipment summary for one sale and its item lines. bill_type decides which goods
     * total is printed and whether the per-item details come before the fee block or after the
     * shipping time.
     */
    public static byte[] GetPrintChuhuo1(BillSalesTotalBean data, List<ChuhuoHisBean> v_bill_sales_list){
        MEMIO dataBuffer = new MEMIO();
        POS mPos = new POS();
        mPos.SetPrintIO(dataBuffer);
        mPos.ResetPrinter();

        //商号和时间
        mPos.SetAlignment(1);
        mPos.FeedDot(12);

        //标题
        mPos.SetTextBold(true);
        mPos.SetTextScale(1, 0);
        // Logs the vid through Logger before it is printed.
        Logger.i(data.getV_vid());
        mPos.PrintTextInUTF8(data.getV_vid()+"\r\n");
        mPos.FeedLine(1);

        //打印明细
        mPos.SetTextScale(0, 0);
        mPos.SetTextBold(false);
        mPos.SetAlignment(0);

        //货主
        Logger.i(data.getV_sid());
        mPos.PrintTextInUTF8("货主："+data.getV_sid()+"\r\n");
        mPos.FeedLine(1);

        mPos.FeedLine(1);
        // stripTrailingZeros followed by toPlainString turns 200.00 into "200" and not "2E+2"; the
        // number of pieces is printed in parentheses after the weight.
        mPos.PrintTextInUTF8("出货重量："+data.getWeight().stripTrailingZeros().toPlainString()+"斤("+data.getNum()+"件)\r\n");
        mPos.FeedLine(1);
        mPos.FeedLine(1);
        // compareTo ignores scale, so a rate of 0.00 also counts as zero and the placeholder is
        // printed in place of a number.
        mPos.PrintTextInUTF8((data.getBrokerage().compareTo(BigDecimal.ZERO)==0?"代办费率: 未定价":"代办费率:"+data.getBrokerage().stripTrailingZeros().toPlainString()+"元/斤")+"\r\n");
        // The fee is rate × weight: 0.05 × 200.00 = 10.0000, printed as "10". A zero rate prints
        // "0" here even though the line above shows the placeholder.
        mPos.PrintTextInUTF8("代办费:"+data.getBrokerage().multiply(data.getWeight()).stripTrailingZeros().toPlainString() + "\r\n");
        //按收购价计算的总额，以及扣除包装费后的应收总额
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal goodsPrice = BigDecimal.ZERO;
        for (ChuhuoHisBean chuhuoHisBean : v_bill_sales_list) {
            // Purchase-price total, the sum of weight × in_price: 100 × 1.2 plus 50 × 2 gives 220.
            total = total.add(chuhuoHisBean.getWeight().multiply(chuhuoHisBean.getIn_price()));
            // Goods total without packaging, the sum of receivables − packaging_fee for each item.
            goodsPrice = goodsPrice.add(chuhuoHisBean.getReceivables().subtract(chuhuoHisBean.getPackaging_fee()));
        }
        // bill_type 0 prints only the purchase-price total at this point; its item details come
        // after the shipping time further down.
        if (bill_type == 0) {
            mPos.PrintTextInUTF8("货品总金额："+total.stripTrailingZeros().toPlainString()+"元\r\n");
        } else {
            //货品总金额
            mPos.PrintTextInUTF8("货品总金额："+goodsPrice.stripTrailingZeros().toPlainString()+"元\r\n");

            //出货品种详情
            mPos.PrintTextInUTF8("出货品种详情: \r\n");
            mPos.PrintTextInUTF8("--------------------------\r\n");
            // A separator is printed between items only (i < size − 1); the one after the loop
            // closes the block, so no doubled line appears at the end.
            for (int i = 0; i < v_bill_sales_list.size(); i++) {
                final ChuhuoHisBean chuhuoHisBean = v_bill_sales_list.get(i);
                //品种
                mPos.PrintTextInUTF8("出货品种:"+chuhuoHisBean.getV_ve_type()+"."+chuhuoHisBean.getV_quality()+"\r\n");
                //出货重量
                mPos.PrintTextInUTF8("出货重量："+chuhuoHisBean.getWeight().stripTrailingZeros().toPlainString()+"斤("+chuhuoHisBean.getNum()+"件)\r\n");
                //货品金额
                mPos.PrintTextInUTF8("货品金额："+chuhuoHisBean.getReceivables().subtract(chuhuoHisBean.getPackaging_fee()).stripTrailingZeros().toPlainString()+"元\r\n");
                final StringBuilder stringBuilder = new StringBuilder();
                // compareTo returns 1 only when the fee is strictly positive, so a zero packaging
                // fee prints no line.
                if (chuhuoHisBean.getPackaging_fee().compareTo(BigDecimal.ZERO) == 1) {
                    //总包装费
                    mPos.PrintTextInUTF8("包装费："+chuhuoHisBean.getPackaging_fee().stripTrailingZeros().toPlainString()+"元\r\n");
                }
                // The toString texts of the packaging entries are joined with no separator and
                // printed as one text line. The list getter must return a non-null list.
                if (chuhuoHisBean.getV_packaging_list().size() > 0) {
                    mPos.PrintTextInUTF8("包装详情：\r\n");
                    for (OrderPackingBean orderPackingBean : chuhuoHisBean.getV_packaging_list()) {
                        stringBuilder.append(orderPackingBean.toString());
                    }
                    mPos.PrintTextInUTF8(stringBuilder + "\r\n");
                }
                // The item total is the receivables amount, which includes the packaging fee
                // subtracted in the goods amount above.
                mPos.PrintTextInUTF8("合计："+chuhuoHisBean.getReceivables().stripTrailingZeros().toPlainString()+"元\r\n");
                if (i<v_bill_sales_list.size()-1) {
                    mPos.PrintTextInUTF8("--------------------------\r\n");
                }
            }
            mPos.PrintTextInUTF8("--------------------------\r\n");

        }
        //包装费
        mPos.PrintTextInUTF8("包装费："+data.getPackaging_fee().stripTrailingZeros().toPlainString()+"元\r\n");
        //其他费用
        mPos.PrintTextInUTF8("其他费用："+data.getOther_fee().stripTrailingZeros().toPlainString()+"元\r\n");

        // The other-fee entries are joined through their toString texts; the details block is
        // printed only when this produces some text, so an empty list prints nothing.
        final StringBuilder stringBuilder = new StringBuilder();
        for (OtherPriceBean otherPriceBean : data.getV_other_fee_list()) {
            stringBuilder.append(otherPriceBean.toString());
        }
        if (stringBuilder.toString().length()>0) {
            mPos.PrintTextInUTF8("其它费用详情: \n" + stringBuilder + "\r\n");
        }
        //合计
        mPos.PrintTextInUTF8("合计："+data.getReceivables().stripTrailingZeros().toPlainString()+"元\r\n");

        //时间
        mPos.PrintTextInUTF8("出货时间："+data.getBilltime()+"\r\n");
        mPos.FeedLine(2);


        // Item details for bill_type 0 come after the shipping time and show the purchase price.
        // Here the goods amount is weight × in_price, the same product that was summed into total
        // above.
        if (bill_type == 0) {
            mPos.PrintTextInUTF8("出货品种详情: \r\n");
            mPos.PrintTextInUTF8("--------------------------\r\n");
            for (int i = 0; i < v_bill_sales_list.size(); i++) {
                final ChuhuoHisBean chuhuoHisBean = v_bill_sales_list.get(i);
                //品种
                mPos.PrintTextInUTF8("出货品种:"+chuhuoHisBean.getV_ve_type()+"."+chuhuoHisBean.getV_quality()+"\r\n");
                //收购价格
                mPos.PrintTextInUTF8((chuhuoHisBean.getIn_price().compareTo(BigDecimal.ZERO)==0?"收购价格: 未定价":"收购价格:"+chuhuoHisBean.getIn_price().stripTrailingZeros().toPlainString()+"元/斤")+"\r\n");
                //出货重量
                mPos.PrintTextInUTF8("出货重量："+chuhuoHisBean.getWeight().stripTrailingZeros().toPlainString()+"斤("+chuhuoHisBean.getNum()+"件)\r\n");
                //货品金额
                mPos.PrintTextInUTF8("货品金额："+chuhuoHisBean.getWeight().multiply(chuhuoHisBean.getIn_price()).stripTrailingZeros().toPlainString()+"元\r\n");
                final StringBuilder stringBuilder1 = new StringBuilder();
                if (chuhuoHisBean.getPackaging_fee().compareTo(BigDecimal.ZERO) == 1) {
                    //总包装费
                    mPos.PrintTextInUTF8("包装费："+chuhuoHisBean.getPackaging_fee().stripTrailingZeros().toPlainString()+"元\r\n");
                }
                if (chuhuoHisBean.getV_packaging_list().size() > 0) {
                    mPos.PrintTextInUTF8("包装详情：\r\n");
                    for (OrderPackingBean orderPackingBean : chuhuoHisBean.getV_packaging_list()) {
                        stringBuilder1.append(orderPackingBean.toString());
                    }
                    mPos.PrintTextInUTF8(stringBuilder1 + "\r\n");
                }
                mPos.PrintTextInUTF8("合计："+chuhuoHisBean.getReceivables().stripTrailingZeros().toPlainString()+"元\r\n");
                if (i<v_bill_sales_list.size()-1) {
                    mPos.PrintTextInUTF8("--------------------------\r\n");
                }
            }
            mPos.PrintTextInUTF8("--------------------------\r\n");
        }

        mPos.FeedLine(1);

        //打印样本
        mPos.FeedLine(4);
        return dataBuffer.GetWriteBuffer();
    }

    /**
     * Prints an unpaid statement for the selected bills. The list must not be empty, because
     * get(0) would throw IndexOutOfBoundsException.
     */
    public static byte[] printNotPay(List<BillhisDetailBean> choseBill) {
        MEMIO dataBuffer = new MEMIO();
        POS mPos = new POS();
        mPos.SetPrintIO(dataBuffer);
        mPos.ResetPrinter();

        //商号和时间
        mPos.SetAlignment(1);
        mPos.FeedDot(12);

        //标题
        mPos.SetTextBold(true);
        mPos.SetTextScale(1, 0);
        // The title is the user_vid string from MMKV, not a value carried in the bills.
        mPos.PrintTextInUTF8(App.getInstance().mmkv.decodeString("user_vid")+"\r\n");
        mPos.FeedLine(1);


        //打印明细
        mPos.SetTextScale(0, 0);
        mPos.SetTextBold(false);
        mPos.SetAlignment(0);

        mPos.FeedDot(8);

        //货主
        mPos.PrintTextInUTF8("货主："+choseBill.get(0).getV_sid()+"\r\n");

        // The last element's billtime is printed as the start and the first element's as the end,
        // which matches a list ordered newest first.
        String t1 =  choseBill.get(choseBill.size()-1).getBilltime();
        String t2 =  choseBill.get(0).getBilltime();
        mPos.PrintTextInUTF8("统计时间：" + DateUtil.formatDateToMD(t1) + " 到 " + DateUtil.formatDateToMD(t2) +"\r\n");

        //未付款
        BigDecimal sum = BigDecimal.ZERO;
        for (BillhisDetailBean bhdb : choseBill){
            sum = sum.add(bhdb.getReceivables());
        }
        mPos.PrintTextInUTF8("合计："+sum+"元\r\n");


        mPos.FeedLine(2);
        mPos.PrintTextInUTF8("出货明细：\r\n");
        for (BillhisDetailBean bhdb : choseBill){
            mPos.PrintTextInUTF8("出货时间："+bhdb.getBilltime()+"\r\n");
            mPos.PrintTextInUTF8("出货重量："+bhdb.getWeight().stripTrailingZeros().toPlainString()+"\r\n");

            // The brokerage rate is a String that is parsed with new BigDecimal, so a non-numeric
            // value throws NumberFormatException. Only a rate above zero is printed with 元/斤; zero
            // or a negative rate prints the not-set text.
            mPos.PrintTextInUTF8("代办费率："+(new BigDecimal(bhdb.getBrokerage()).compareTo(BigDecimal.ZERO)>0?bhdb.getBrokerage()+"元/斤":"未设置")+"\r\n");
            // The fee is rate × weight, so 0.05 × 120 prints "6". The same rate check as the line
            // above decides whether the not-set text is printed instead.
            mPos.PrintTextInUTF8("代办费："+(new BigDecimal(bhdb.getBrokerage()).compareTo(BigDecimal.ZERO)>0?new BigDecimal(bhdb.getBrokerage()).multiply(bhdb.getWeight()).stripTrailingZeros().toPlainString()+"元":"未设置")+"\r\n");
            mPos.PrintTextInUTF8("货品金额："+bhdb.getV_bill_total().stripTrailingZeros().toPlainString()+"元\r\n");
            mPos.PrintTextInUTF8("包装费："+bhdb.getPackaging_fee()+"元\r\n");
            mPos.PrintTextInUTF8("其它费用："+bhdb.getOther_fee()+"元\r\n");
            mPos.PrintTextInUTF8("出货合计："+bhdb.getReceivables().stripTrailingZeros().toPlainString()+"元\r\n");
            mPos.PrintTextInUTF8("--------------------------\r\n");
        }

        // Returns without trailing feed lines, unlike the other single-buffer builders.
        return dataBuffer.GetWriteBuffer();
    }

    /**
     * Prints a payment statement for one farmer, returned as one or more chunks. When result is
     * empty it returns an empty list and prints not even the header.
     */
    public static List<byte[]> printPayDetail(FarmerPayBean farmerPayBean, List<JIaoyiBean> result, JiaoyiSum sum){
        List<byte[]> bytes = new ArrayList<>();
        if (result.size()>0){

            MEMIO dataBuffer = new MEMIO();
            POS mPos = new POS();
            mPos.SetPrintIO(dataBuffer);
            mPos.ResetPrinter();

            // hideTitle stays true unless the header prints the farmer's name; putRow then prints
            // the name on every record.
            boolean hideTitle = true;

            //商号和时间
            mPos.SetAlignment(1);
            mPos.FeedDot(12);

            //标题
            mPos.SetTextBold(true);
            mPos.SetTextScale(1, 0);
            mPos.PrintTextInUTF8(App.getInstance().mmkv.decodeString("user_vid")+"\r\n");
            mPos.FeedLine(1);

            //打印明细
            mPos.SetTextScale(0, 0);
            mPos.SetTextBold(false);
            mPos.SetAlignment(0);

            mPos.FeedDot(8);


            if (!StringUtils.isEmpty(farmerPayBean.getName())){
                mPos.PrintTextInUTF8("农户名："+farmerPayBean.getName()+"\r\n");
                hideTitle = false;
            }

            //总重量
            mPos.PrintTextInUTF8("交易总重："+sum.getSuttle_sum()+"斤\r\n");

            //总金额
            mPos.PrintTextInUTF8("交易金额："+farmerPayBean.getOrder_account()+"元\r\n");

            // compareTo(ZERO) > -1 means zero or more, so the deduction line is printed, with a
            // leading minus, even when the fee is 0.
            if (farmerPayBean.getOrder_fee_account().compareTo(BigDecimal.ZERO)>-1){
                mPos.PrintTextInUTF8("交易费：-"+farmerPayBean.getOrder_fee_account()+"元\r\n");
            }

            // The same zero-or-more test applies to the advance; only a negative advance
            // suppresses the line.
            if (farmerPayBean.getAdvance_account().compareTo(BigDecimal.ZERO)>-1){
                mPos.PrintTextInUTF8("预支款：-"+farmerPayBean.getAdvance_account()+"元\r\n");
            }

            //收款
            mPos.PrintTextInUTF8("实际支付："+farmerPayBean.getAccount()+"元\r\n");

            //结款日期
            mPos.PrintTextInUTF8("交易日期："+farmerPayBean.getAccount_day()+"\r\n");


            mPos.FeedLine(2);

            //交易记录
            mPos.PrintTextInUTF8("--------------------------\r\n");

            // When putRow reports 1000 bytes or more, the current chunk is stored and a new buffer
            // and writer are created. The new writer is not reset; it only sets plain text,
            // alignment 0 and an 8-dot feed again, so formatting continues as before.
            for (JIaoyiBean bean:result){
                if (putRow(mPos,bean,hideTitle)){
                    bytes.add(dataBuffer.GetWriteBuffer());
                    dataBuffer = new MEMIO();
                    mPos = new POS();
                    mPos.SetPrintIO(dataBuffer);
                    mPos.SetTextBold(false);
                    mPos.SetAlignment(0);
                    mPos.FeedDot(8);
                }
            }

            //走纸
            if (dataBuffer.GetWriteBuffer().length>0){
                mPos.FeedLine(6);
                bytes.add(dataBuffer.GetWriteBuffer());
            }
        }
        return bytes;
    }

    /**
     * Prints a trade list as chunks, in the same way as printPayDetail. page 1 adds the user_vid
     * title and page 2 adds the date and totals; any other page value prints neither.
     */
    public static List<byte[]> printList(String name,String overweight_time,
                                         List<JIaoyiBean> result, JiaoyiSum sum, int page){
        List<byte[]> bytes = new ArrayList<>();
        if (result.size()>0){

            MEMIO dataBuffer = new MEMIO();
            POS mPos = new POS();
            mPos.SetPrintIO(dataBuffer);
            mPos.ResetPrinter();

            boolean hideTitle = true;

            //商号和时间
            mPos.SetAlignment(1);
            mPos.FeedDot(12);

            //标题
            mPos.SetTextBold(true);
            mPos.SetTextScale(1, 0);
            if (page == 1) {
                mPos.PrintTextInUTF8(App.getInstance().mmkv.decodeString("user_vid")+"\r\n");
            }
            mPos.FeedLine(1);

            //打印明细
            mPos.SetTextScale(0, 0);
            mPos.SetTextBold(false);
            mPos.SetAlignment(0);

            mPos.FeedDot(8);


            if (!StringUtils.isEmpty(name)){
                mPos.PrintTextInUTF8("农户名："+name+"\r\n");
                hideTitle = false;
            }
            if (page == 2) {
                // The date line appears only when overweight_time is non-empty and contains no
                // comma.
                if (!StringUtils.isEmpty(overweight_time) && !overweight_time.contains(",")){
                    mPos.PrintTextInUTF8("日期："+overweight_time+"\r\n");
                }

                //总重量
                mPos.PrintTextInUTF8("总重："+sum.getSuttle_sum()+"斤\r\n");
                //总价
                mPos.PrintTextInUTF8("总价："+sum.getTotal_sum().toString()+"元\r\n");

                mPos.FeedLine(2);
            }


            //交易记录
            mPos.PrintTextInUTF8("--------------------------\r\n");

            for (JIaoyiBean bean:result){
                if (putRow(mPos,bean,hideTitle)){
                    bytes.add(dataBuffer.GetWriteBuffer());
                    dataBuffer = new MEMIO();
                    mPos = new POS();
                    mPos.SetPrintIO(dataBuffer);
                    mPos.SetTextBold(false);
                    mPos.SetAlignment(0);
                    mPos.FeedDot(8);
                }
            }

            //走纸
            if (dataBuffer.GetWriteBuffer().length>0){
                mPos.FeedLine(6);
                bytes.add(dataBuffer.GetWriteBuffer());
            }
        }
        return bytes;
    }


    /**
     * Writes one record to mPos and returns true once the buffer behind mPos holds 1000 bytes or
     * more. Because the check runs after the record is written, a chunk can go past 1000 bytes by
     * up to one record.
     */
    public static boolean putRow(POS mPos,JIaoyiBean row,boolean hideTitle){
        BigDecimal dd = new BigDecimal(0);
        if (hideTitle){
            //农户名
            mPos.PrintTextInUTF8("农户名："+row.getV_name()+"\r\n");
        }
        // An empty variety or the value "0" is printed as the not-set text.
        if (StringUtils.isEmpty(row.getV_ve_type())||row.getV_ve_type().equals("0")){
            mPos.PrintTextInUTF8("品种："+"未设置"+"\r\n");
        }else {
            mPos.PrintTextInUTF8("品种："+row.getV_ve_type()+"\r\n");
        }
        //净重：
        mPos.PrintTextInUTF8("净重："+row.getSuttle()+"斤\r\n");
        //单价
        if (row.getPrice().compareTo(dd)==0){
            mPos.PrintTextInUTF8("单价："+row.getPrice()+"元\r\n");
        }else {
            mPos.PrintTextInUTF8("单价："+row.getPrice().add(row.getVariable_price())+"元\r\n");
        }
        //总价：
        mPos.PrintTextInUTF8("总价："+row.getTotal()+"元\r\n");
        //交易时间
        mPos.PrintTextInUTF8("交易时间："+row.getOverweight_time()+"\r\n");
        mPos.PrintTextInUTF8("--------------------------\r\n");
        //缓冲区达到 1000 字节时需要分段发送
        int len = mPos.GetPrintIO().GetWriteBuffer().length;
        return len >=1000;
    }

    /**
     * Returns a new array of length a.length + b.length with a's bytes first and b's after them;
     * neither input is changed.
     */
    public static byte[] concat(byte[] a, byte[] b) {
        byte[] bs = new byte[a.length + b.length];
        System.arraycopy(a, 0, bs, 0, a.length);
        System.arraycopy(b, 0, bs, a.length, b.length);
        return bs;
    }

    /**
     * Two copies of a print job as one job: the bytes back to back for the ESC/POS printer
     * (printer_model 0), or, for the JSON printer, one command list holding the lines twice.
     */
    public static byte[] twoCopies(byte[] print) {
        // printer_model is read on every call, unlike the static settings above.
        if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
            return concat(print, print);
        }
        // The job is decoded as UTF-8 JSON text into a list of commands.
        List<Object> lines = new Gson().fromJson(new String(print, StandardCharsets.UTF_8), List.class);
        // ArrayList.addAll copies its argument to an array before appending, so adding the list to
        // itself doubles it: [a, b] becomes [a, b, a, b].
        lines.addAll(lines);
        return new Gson().toJson(lines).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Writes one vegetable certificate per bean into a single buffer, each ending with four feed
     * lines. An empty list returns only the reset command.
     */
    public static byte[] GetPrintHGZBytes(List<PrintHgzBean> bill_sales) {
        MEMIO dataBuffer = new MEMIO();
        POS mPos = new POS();
        mPos.SetPrintIO(dataBuffer);
        mPos.ResetPrinter();

        for (PrintHgzBean bean : bill_sales) {
            mPos.SetAlignment(1);
            mPos.FeedDot(10);
            mPos.SetTextBold(true);

            mPos.SetTextScale(1, 0);
            mPos.PrintTextInUTF8("蔬菜\r\n");
            mPos.PrintTextInUTF8("合格证\r\n");
            mPos.FeedLine(1);
            //打印明细
            mPos.FeedDot(10);
            mPos.SetTextScale(0, 0);
            mPos.SetTextBold(false);
            mPos.SetAlignment(0);
            mPos.FeedLine(1);

            // The unit text is read from MMKV under weight_unit1 on every loop pass, a separate
            // string key from the int weight_unit field.
            String unit = App.getInstance().mmkv.decodeString("weight_unit1");
            mPos.PrintTextInUTF8("产品名称:" + bean.getVe_type() + " " + "重量:" + bean.getWeight() + unit + "\r\n");
            mPos.FeedLine(1);
            //生产者
            mPos.PrintTextInUTF8("生产者:" + bean.getManager() + " " + "联系电话：" + bean.getPhone() + "\r\n");
            mPos.FeedLine(2);
            mPos.PrintTextInUTF8("村委盖章:" + "\r\n");
            mPos.FeedLine(2);
            // These texts have no line terminator, so they continue on the same text line,
            // separated only by the tabs, until the FeedLine below.
            mPos.PrintTextInUTF8("确保合格的方式：");
            mPos.PrintTextInUTF8("\t①自检合格");
            mPos.PrintTextInUTF8("\t②委托检测合格");
            mPos.PrintTextInUTF8("\t③内部控制质量合格");
            mPos.PrintTextInUTF8("\t④自我承诺合格");
            mPos.FeedLine(1);
            mPos.PrintTextInUTF8("生产者签名:" + bean.getManager() + "\r\n");
            mPos.FeedLine(2);
            mPos.PrintTextInUTF8("销往市场(企业丶超市):" + "\r\n");
            mPos.FeedLine(1);
            mPos.PrintTextInUTF8("开具日期:" + bean.getPrinttime() + "\r\n");
            //打印样本
            mPos.FeedLine(4);
        }
        // Returns all certificates as one job, so a single send prints them one after another.
        return dataBuffer.GetWriteBuffer();
    }
}
