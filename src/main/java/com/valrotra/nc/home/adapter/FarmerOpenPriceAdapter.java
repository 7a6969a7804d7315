/*
 * Binds OpenprFarmerBean rows with two editable fields: the second tare weight (peeling_2) and the
 * unit price. At bind time the tare text and formatted net weight (suttle) are saved in peeling_22
 * and suttle22. A tare edit rebases suttle on the new tare and rolls back to those saved values
 * when the net would drop to zero or below. A price edit stores the rounded price and warns when
 * it exceeds the per-variety limit from typeTopPriceList, which callers fill through
 * setTypeTopPriceList.
 */
package com.valrotra.nc.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OpenprFarmerBean;
import com.valrotra.nc.model.TypeTopPrice;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.view.EditTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FarmerOpenPriceAdapter extends BaseQuickAdapter<OpenprFarmerBean, BaseViewHolder> {

    /**
     * Per-variety upper price limits, matched by id against each item's ve_type. The list starts
     * empty, so no limit warning appears until it is set.
     */
    private List<TypeTopPrice> typeTopPriceList = new ArrayList<>();

    public FarmerOpenPriceAdapter() {
        super(R.layout.adapter_open_price);
    }

    public List<TypeTopPrice> getTypeTopPriceList() {
        return typeTopPriceList;
    }

    /**
     * Keeps the given reference, not a copy. The price watcher iterates it, so it must not be
     * null.
     */
    public void setTypeTopPriceList(List<TypeTopPrice> typeTopPriceList) {
        this.typeTopPriceList = typeTopPriceList;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenprFarmerBean item) {
        // Stops RecyclerView from recycling this holder. The tag-based watcher removal below still
        // covers rebinding the same holder.
        helper.setIsRecyclable(false);
        final EditTextView tev_weight1 = helper.getView(R.id.tev_weight1);
        // A zero tare shows as empty text, and an empty peeling_22 is what setPeeling2ToOld later
        // treats as 0.00.
        if (item.getPeeling_2().compareTo(BigDecimal.ZERO) == 0) {
            helper.setText(R.id.tev_weight1, "");
            item.setPeeling_22("");
        } else {
            helper.setText(R.id.tev_weight1, item.getPeeling_2().stripTrailingZeros().toPlainString());
            item.setPeeling_22(item.getPeeling_2().stripTrailingZeros().toPlainString());
        }
        item.setSuttle22(CommonUtil.reBuildBd(item.getSuttle()));
        // Only rows already tared at least once can edit the second tare. Other rows get a
        // disabled field with a tan hint colour and no watcher.
        if (item.getPeeling_num() >= 1) {
            if (tev_weight1.getTag() != null && tev_weight1.getTag() instanceof TextWatcher) {
                tev_weight1.removeTextChangedListener((TextWatcher) tev_weight1.getTag());
            }
            TextWatcher peelingWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                BigDecimal peeling2 = BigDecimal.ZERO;

                @Override
                public void afterTextChanged(Editable s) {
                    String ss = tev_weight1.getText().toString();
                    if (StringUtils.isEmpty(s)) return;
                    BigDecimal sss = BigDecimal.ZERO;
                    if (ss.contains(".")) {
                        // Input that starts with a dot, such as ".5", is replaced with "0." and
                        // the cursor is placed after it. That setText runs this watcher again with
                        // "0.", which parses to 0.00 and fails the positive check, so the item is
                        // unchanged.
                        if (ss.indexOf(".") == 0) {
                            tev_weight1.setText("0.");
                            tev_weight1.setSelection(2);
                        } else {
                            // The value is rounded half-up to 2 places; for example "1.235"
                            // becomes 1.24, and a trailing "3." parses as 3.00.
                            BigDecimal bd1 = new BigDecimal(ss).setScale(2, BigDecimal.ROUND_HALF_UP);
                            if (bd1 != null && bd1.compareTo(BigDecimal.ZERO) == 1) {
                                // the second tare must leave a positive net weight
                                if (item.getSuttle().add(item.getPeeling_2()).subtract(bd1).compareTo(BigDecimal.ZERO) <= 0) {
                                    setPeeling2ToOld(item, tev_weight1, helper);
                                    Tip.showToastFailure("二次去皮重量过高，请修改！");
                                } else {
                                    // Adds the old tare back before subtracting the new one. For
                                    // example, suttle 50 with old tare 2 and new tare 3 gives 50 +
                                    // 2 - 3 = 49. A new tare of 52 would give 0 and take the
                                    // rollback branch instead.
                                    item.setSuttle(item.getSuttle().add(item.getPeeling_2()).subtract(bd1));
                                    item.setPeeling_2(bd1);
                                    helper.setText(R.id.tev_weight, CommonUtil.reBuildBd(item.getSuttle()));
                                }
                            }
                        }
                    } else {
                        // Whole-number input takes the same path. "0" rounds to 0.00, fails the
                        // positive check and leaves the item as it was.
                        BigDecimal bd1 = new BigDecimal(ss).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if (bd1 != null && bd1.compareTo(BigDecimal.ZERO) == 1) {
                            if (item.getSuttle().add(item.getPeeling_2()).subtract(bd1).compareTo(BigDecimal.ZERO) <= 0) {
                                setPeeling2ToOld(item, tev_weight1, helper);
                                Tip.showToastFailure("二次去皮重量过高，请修改！");
                            } else {
                                item.setSuttle(item.getSuttle().add(item.getPeeling_2()).subtract(bd1));
                                item.setPeeling_2(bd1);
                                helper.setText(R.id.tev_weight, CommonUtil.reBuildBd(item.getSuttle()));
                            }
                        }
                    }
                }

                // restores the net weight and second tare saved when the row was bound
                private void setPeeling2ToOld(OpenprFarmerBean item, EditTextView tev_weight1, BaseViewHolder helper) {
                    item.setSuttle(new BigDecimal(item.getSuttle22()));
                    // Restores the bound-time state. The setText on the tare field runs the
                    // watcher again with that old value, which then gives back the same net
                    // weight. An empty snapshot (a zero tare) is skipped by the empty check.
                    item.setPeeling_2(new BigDecimal(item.getPeeling_22().equals("") ? "0.00" : item.getPeeling_22()));
                    helper.setText(R.id.tev_weight, item.getSuttle22());
                    tev_weight1.setText(item.getPeeling_22());
                }

            };
            tev_weight1.addTextChangedListener(peelingWatcher);
            tev_weight1.setTag(peelingWatcher);
            tev_weight1.setEnabled(true);
        } else {
            tev_weight1.setHintTextColor(tev_weight1.getResources().getColor(R.color.tan));
            tev_weight1.setEnabled(false);
        }


        EditTextView edt_price = helper.getView(R.id.edt_price);

        // Removing the old price watcher before setText keeps the bound price from being written
        // into the item that row showed earlier.
        if (edt_price.getTag() != null && edt_price.getTag() instanceof TextWatcher) {
            edt_price.removeTextChangedListener((TextWatcher) edt_price.getTag());
        }
        // A zero price shows as an empty field so the hint appears.
        if (item.getPrice().compareTo(BigDecimal.ZERO) == 0) {
            edt_price.setText("");
        } else {
            edt_price.setText(item.getPrice().toString());
        }
        final TextWatcher priceWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            BigDecimal topPrice = BigDecimal.ZERO;

            @Override
            public void afterTextChanged(Editable s) {

                String price = s.toString();
                // Clearing the field only shows a toast; the item keeps its last price.
                if (StringUtils.isEmpty(s)) {
                    Tip.showToastFailure("价格不能为空！");
                    return;
                }
                BigDecimal bd = BigDecimal.ZERO;
                if (price.contains(".")) {
                    // ".5" becomes "0." as in the tare field. The repeated call then stores 0.00
                    // as the price and skips the limit check.
                    if (price.indexOf(".") == 0) {
                        edt_price.setText("0.");
                        edt_price.setSelection(2);
                    } else {
                        bd = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
                        item.setPrice(bd);
                    }
                } else {
                    bd = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
                    item.setPrice(bd);
                }
                // warn when the price exceeds the upper limit set for this variety
                if (bd != null && bd.compareTo(BigDecimal.ZERO) == 1) {
                    // A limit of 0 means no limit. For example, limit 3.00 and input 3.50 shows
                    // the warning, but 3.50 is still stored. The loop does not stop at the first
                    // match, so every entry with the same id is checked.
                    if (item.getVe_type() > 0) {
                        for (TypeTopPrice topPriceT : typeTopPriceList) {
                            if (topPriceT.getId().equals(item.getVe_type())) {
                                topPrice = topPriceT.getTop_price();
                                if (topPrice.compareTo(BigDecimal.ZERO) == 1 && bd.compareTo(topPrice) == 1) {
                                    Tip.showToastFailure("您的单价,高于您设定的品种价格上限");
                                }
                            }
                        }
                    }
                }
            }
        };
        edt_price.addTextChangedListener(priceWatcher);
        edt_price.setTag(priceWatcher);


        // A variety id of "0" shows the not-set label; otherwise the row shows variety/quality.
        // The net weight shown here is later refreshed by the tare watcher.
        helper.setText(R.id.tev_name, item.getV_ve_type().equals("0") ? "未设置" : (item.getV_ve_type() + "/" + item.getV_quality()))
                .setText(R.id.tev_weight, CommonUtil.reBuildBd(item.getSuttle()))
                .setText(R.id.tev_date, DateUtil.formatDateToMD(item.getOverweight_time()));


    }
}
