// Part of the stand-in API server (see ApiServer): car-model pickers, car sources, wanted-car requests (寻车) and
// area contracts (承包) — the calls of the car, carsource, carlocating and chartered packages.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 车型库（data.json 的 model_types、brands、series、models、areas）按请求过滤；车源存为 "carsource"、寻车存为
 * "findcar"、寻车报价存为 "findprice"、担保交易订单存为 "carorder"、承包存为 "contract"、搜索词存为 "searchkey"。
 */
public class CarApi implements ApiServer.Part {

    @Override
    public void register(ApiServer s) {
        // ---- 车型选择 ----
        s.route("api/Carinfo/getmodeltype", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> out = new ArrayList<>();
                for (Rec t : Data.list("model_types")) out.add(new Rec().set("model_type", t.str("id")).set("model_type_name", t.str("name")));
                return Json.ok(out);
            }
        });
        // 品牌下的车系：data [{name: 品牌, series:[{id,name,label}]}]，可按 model_type 过滤
        s.route("api/Carinfo/getSeriesByBrandId", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("id");
                Rec brand = find("brands", req.str("id"));
                if (brand == null) throw new ApiError("品牌不存在");
                List<Rec> series = new ArrayList<>();
                for (Rec x : Data.where("series", "brand_id", req.str("id"))) {
                    if (req.str("model_type") != null && !x.is("model_type", req.str("model_type"))) continue;
                    series.add(new Rec().set("id", x.str("id")).set("name", x.str("name")).set("label", typeName(x.str("model_type"))));
                }
                if (series.isEmpty()) return Json.fail(0, "暂无车系");
                return Json.ok(Collections.singletonList(new Rec().set("name", brand.str("name")).set("series", series)));
            }
        });
        s.route("api/Carinfo/getModelList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("series_id");
                List<Rec> out = new ArrayList<>();
                for (Rec m : Data.where("models", "series_id", req.str("series_id"))) out.add(modeCar(req, m));
                if (out.isEmpty()) return Json.fail(0, "暂无车型");
                return Json.ok(out);
            }
        });
        // 按指导价快速找车型：价格（万）以输入开头，分页
        s.route("api/Carinfo/getmodellistbyprice", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String price = req.str("price");
                if (price == null) return Json.fail(0, "请输入价格");
                List<Rec> out = new ArrayList<>();
                for (Rec m : Data.list("models")) if (m.str("price").startsWith(price)) out.add(modeCar(req, m));
                List<Rec> page = req.page(out);
                if (page.isEmpty()) return Json.fail(0, "暂无数据");
                return Json.ok(page);
            }
        });
        s.route("api/Carinfo/getModelColor", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec m = find("models", req.str("id"));
                if (m == null) throw new ApiError("车型不存在");
                return Json.ok(new Rec().set("color_appearance", split(m.str("colors"))).set("color_interior", split(m.str("interiors"))));
            }
        });
        // 定金范围：price 为指导价（万），空时按无价格的上限；回复 minimum、maximum 和建议定金 d_price（回复里的 price 是
        // 用户自己填的定金，不由这里给）
        s.route("api/Carinfo/getPriceSope", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec rule = Data.obj("deposit_rule");
                int min = rule.num("minimum");
                double yuan = parse(req.str("price")) * 10000;
                double rate = Double.parseDouble(rule.str("rate")), maxRate = Double.parseDouble(rule.str("max_rate"));
                int max = yuan > 0 ? (int) (yuan * maxRate) : rule.num("max_no_price");
                int d = Math.max(min, (int) (yuan * rate) / 100 * 100);
                return Json.ok(new Rec().set("minimum", min).set("maximum", Math.max(min, max)).set("d_price", d));
            }
        });
        // 省份及城市
        s.route("api/Oauth/getArea", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> out = new ArrayList<>();
                for (Rec p : Data.where("areas", "pid", 0)) {
                    List<Rec> citys = new ArrayList<>();
                    for (Rec c : Data.where("areas", "pid", p.get("id"))) citys.add(new Rec().set("id", c.str("id")).set("name", c.str("name")));
                    out.add(new Rec().set("id", p.str("id")).set("name", p.str("name")).set("citys", citys));
                }
                return Json.ok(out);
            }
        });

        // ---- 车源 ----
        s.route("api/CarSource/showPublishValue", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Json.ok(Data.obj("carsource_tags").set("domain", domains()));
            }
        });
        s.route("api/Carsource/publishCarSource", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("brand_id", "series_id", "car_name", "color_appearance", "valid_time_type", "source_area_id");
                Rec r;
                if (req.str("id") != null) {
                    r = Store.need("carsource", req.str("id"));
                    if (!r.is("uid", u.str("uid"))) throw new ApiError("只能编辑自己的车源");
                } else {
                    r = new Rec().set("uid", u.str("uid")).set("company_id", u.str("uid"));
                }
                // 编辑时表单不带指导价（自填车型，如批量发布的车源）：保留原指导价
                String guide = req.str("model_price", r.str("model_price") == null ? "" : r.str("model_price"));
                for (String k : new String[]{"brand_id", "brand_name", "series_id", "series_name", "model_id", "car_name", "is_custom",
                        "model_price", "color_appearance", "color_interior", "car_type", "valid_time_type", "offer_price_type",
                        "offer_price_value", "source_area_id", "source_area_name", "is_deposit", "deposit_price", "pick_up_type",
                        "pick_up_area_id", "process", "remark", "attach", "count_num", "car_create_type", "bill_source_type"}) {
                    r.set(k, req.str(k, ""));
                }
                r.set("pick_up_area_name", areaName(req.str("pick_up_area_id"))).set("status", 7).set("verify_type", "7")
                        .set("publish_time", now()).set("model_type", typeName(modelType(req.str("series_id"))))
                        .set("model_price", guide.replace("万", ""));
                price(r);
                r.set("car_type_name", listName(Data.obj("carsource_tags"), "car_type", "val", req.str("car_type")));
                if (r.get("id") == null) Store.add("carsource", r);
                return Json.ok(req.str("id") != null ? "修改成功" : "发布成功", new Rec().set("id", r.get("id")));
            }
        });
        // is_trade（页面交给交易类型弹窗，顶层）：发布人已做企业认证和签章人认证，能在线签约交易
        s.route("api/CarSource/sourceDetail", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec r = Store.need("carsource", req.str("id"));
                Rec owner = Store.find("user", "uid", r.str("uid"));
                boolean trade = owner != null && owner.num("company_status") == 1 && owner.num("sign_status") == 1;
                return Json.ok(sourceDetail(req, r)).set("is_trade", trade ? 1 : 0);
            }
        });
        // 品牌车系下的车源：order_rule、model_id、color_appearance、pick_up_area_id、car_type 过滤，分页
        s.route("api/CarSource/carSourceList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> out = new ArrayList<>();
                for (Rec r : Store.list("carsource")) {
                    if (StartApi.match(req, r, "brand_id") && StartApi.match(req, r, "series_id") && StartApi.match(req, r, "model_id")
                            && StartApi.match(req, r, "color_appearance") && StartApi.match(req, r, "pick_up_area_id")
                            && StartApi.match(req, r, "car_type")) out.add(r);
                }
                sort(out, req.str("order_rule"));
                return list(req, out);
            }
        });
        // 车源列表的筛选项，由该车系已发布的车源得出（带条数）
        s.route("api/Carsource/getSourceSearch", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> all = new ArrayList<>();
                for (Rec r : Store.list("carsource")) {
                    if (StartApi.match(req, r, "brand_id") && StartApi.match(req, r, "series_id")) all.add(r);
                }
                List<Rec> rules = new ArrayList<>();
                rules.add(new Rec().set("name", "最新发布").set("rule", "new").set("select", -1));
                rules.add(new Rec().set("name", "价格最低").set("rule", "price_asc").set("select", -1));
                rules.add(new Rec().set("name", "价格最高").set("rule", "price_desc").set("select", -1));
                Map<String, Rec> models = new LinkedHashMap<>(), colors = new LinkedHashMap<>(), areas = new LinkedHashMap<>();
                Map<String, Rec> types = new java.util.TreeMap<>();
                for (Rec r : all) {
                    count(models, r.str("model_id"), new Rec().set("model_id", r.str("model_id")).set("car_name", r.str("car_name")).set("model_price", r.str("model_price")));
                    count(colors, r.str("color_appearance"), new Rec().set("color_appearance", r.str("color_appearance")).set("color_val", r.str("color_appearance")));
                    count(areas, r.str("pick_up_area_id"), new Rec().set("pick_up_area_id", r.str("pick_up_area_id")).set("pick_up_area_name", r.str("pick_up_area_name")));
                    // 批量发布的车源没有车源类型，不带车源类型发布的为空
                    if (r.str("car_type") != null && !r.str("car_type").isEmpty()) types.put(r.str("car_type"), new Rec().set("type", r.str("car_type")).set("val", r.str("car_type_name")).set("select", -1));
                }
                return Json.ok(new Rec().set("order_rule", rules).set("model_info", new ArrayList<>(models.values()))
                        .set("color_info", new ArrayList<>(colors.values())).set("area_info", new ArrayList<>(areas.values()))
                        .set("car_type", new ArrayList<>(types.values())));
            }
        });
        // 关键字搜车源（品牌、车系、车款名、颜色），搜过的词记入热词
        s.route("api/Search/carsource", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String key = req.str("key");
                if (key == null) return Json.fail(0, "请输入关键字");
                Rec k = Store.find("searchkey", "key", key);
                if (k == null) Store.add("searchkey", new Rec().set("key", key).set("times", 1));
                else k.set("times", k.num("times") + 1);
                List<Rec> out = new ArrayList<>();
                for (Rec r : Store.list("carsource")) {
                    String text = r.str("brand_name") + " " + r.str("series_name") + " " + r.str("car_name") + " " + r.str("color_appearance");
                    if (text.contains(key)) out.add(r);
                }
                return list(req, out);
            }
        });
        s.route("api/Search/gethotkey", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> keys = Store.list("searchkey");
                Collections.sort(keys, new Comparator<Rec>() {
                    @Override
                    public int compare(Rec a, Rec b) {
                        return b.num("times") - a.num("times");
                    }
                });
                List<Rec> out = new ArrayList<>();
                for (Rec k : Paging.page(keys, 1, 10)) out.add(new Rec().set("key", k.str("key")));
                return Json.ok(out);
            }
        });
        // 批量发布：data 为 [{year_style, series_name, model_price, color_appearance, color_interior, pre_num}]
        s.route("api/Carsource/addCarModel", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("data");
                Object parsed = Json.toPlain(Json.parse(req.str("data")));
                if (!(parsed instanceof List) || ((List<?>) parsed).isEmpty()) throw new ApiError("请参照说明输入正确的文本格式");
                Rec c = Store.find("company", "uid", u.str("uid"));
                int n = 0;
                for (Object o : (List<?>) parsed) {
                    Rec line = new Rec((Rec) o);
                    Rec series = findBy("series", "name", line.str("series_name"));
                    Rec r = new Rec().set("uid", u.str("uid")).set("company_id", u.str("uid")).set("is_custom", 1)
                            .set("series_name", line.str("series_name")).set("model_price", line.str("model_price"))
                            .set("car_name", (line.str("year_style") == null ? "" : line.str("year_style") + " ") + line.str("series_name"))
                            .set("color_appearance", line.str("color_appearance")).set("color_interior", line.str("color_interior"))
                            .set("pre_num", line.str("pre_num")).set("status", 7).set("publish_time", now())
                            .set("car_type_name", "") // 批量发布的车源没有车源类型，列表行“外观/内饰|车源类型”的后半为空
                            // 所在地：文本里没有，取发布人公司的所在地
                            .set("source_area_id", c == null ? "" : c.str("company_area"))
                            .set("source_area_name", c == null ? "" : StartApi.area(c.str("company_area")));
                    if (series != null) {
                        Rec brand = find("brands", series.str("brand_id"));
                        r.set("series_id", series.str("id")).set("brand_id", series.str("brand_id")).set("brand_name", brand.str("name"))
                                .set("model_type", typeName(series.str("model_type")));
                    }
                    // 优惠（元）折成 下 N 万
                    r.set("offer_price_type", 6).set("offer_price_value", parse(line.str("pre_num")) / 10000);
                    price(r);
                    Store.add("carsource", r);
                    n++;
                }
                return Json.ok("成功发布" + n + "条车源", null);
            }
        });
        s.route("api/Carorder/orderConfig", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Json.ok(Data.obj("order_config"));
            }
        });
        // 担保交易下单：row_id 为车源 id；order_type 2 时为寻车报价 id（寻车详情页的购买，不带上牌城市和数量）
        s.route("api/Carorder/createCarOrder", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                boolean quote = req.num("order_type", 1) == 2;
                req.need(quote ? new String[]{"row_id"} : new String[]{"row_id", "card_city", "count"});
                Rec src = quote ? quoteSource(req.str("row_id")) : Store.need("carsource", req.str("row_id"));
                if (src.is("uid", u.str("uid"))) throw new ApiError("不能购买自己的车源");
                if (quote && !src.is("buyer_uid", u.str("uid"))) throw new ApiError("只能购买自己寻车的报价");
                if (quote && Store.need("findprice", src.str("id")).num("price_status") != 1) throw new ApiError("该报价已结束");
                if (!quote && (req.num("count", 0) < 1 || req.num("count", 0) > Math.max(1, src.num("count_num")))) throw new ApiError("购买数量不正确");
                Rec o = Store.add("carorder", new Rec().set("uid", u.str("uid")).set("seller_uid", src.str("uid"))
                        .set("order_type", req.str("order_type", "1")).set("row_id", src.str("id")).set("car_name", src.str("car_name"))
                        .set("create_date", req.str("create_date")).set("card_city", req.str("card_city"))
                        .set("card_cityname", req.str("card_cityname")).set("get_cartime", req.str("get_cartime"))
                        .set("bill_type", req.str("bill_type")).set("bill_outtime", req.str("bill_outtime"))
                        .set("count", req.num("count", 1)).set("status", 0));
                o.set("order_id", o.str("id"));
                if (quote) quoteDealt(src);
                StartApi.buyNotice(u, src);
                return Json.ok("下单成功", new Rec().set("id", o.str("id")));
            }
        });

        // ---- 寻车 ----
        s.route("api/Find/areaList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec tags = Data.obj("findcar_tags");
                List<Rec> area = new ArrayList<>();
                for (Rec d : Data.list("sale_domains")) {
                    List<Rec> list = new ArrayList<>();
                    for (String id : d.str("areas").split(",")) list.add(new Rec().set("area_id", id).set("title", areaName(id)));
                    area.add(new Rec().set("domain_id", d.str("domain_id")).set("domand_name", d.str("domain_name")).set("area_list", list));
                }
                return Json.ok(tags.set("area", area));
            }
        });
        // 发布或编辑（find_id）寻车
        s.route("api/Find/findCar", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("brand_id", "series_id", "model_name", "color_appearance", "register_area_id", "valid_time_type");
                Rec r;
                if (req.str("find_id") != null) {
                    r = Store.need("findcar", req.str("find_id"));
                    if (!r.is("uid", u.str("uid"))) throw new ApiError("只能编辑自己的寻车");
                } else {
                    r = new Rec().set("uid", u.str("uid")).set("company_id", u.str("uid"));
                }
                for (String k : new String[]{"brand_id", "series_id", "model_id", "model_name", "is_custom", "color_appearance",
                        "color_interior", "register_area_id", "register_province_id", "valid_time_type", "is_deposit", "deposit_price",
                        "offer_price_type", "offer_price_value", "desired_price", "other_tag", "remark", "model_type"}) {
                    r.set(k, req.str(k, ""));
                }
                Rec model = find("models", req.str("model_id"));
                Rec series = find("series", req.str("series_id"));
                Rec brand = find("brands", req.str("brand_id"));
                // 自定义车型的 model_name 已以车系开头（表单把车系和输入连起来），不再重复车系
                String name = req.str("model_name");
                r.set("model_price", model == null ? "" : model.str("price") + "万")
                        .set("title_name", (brand == null ? "" : brand.str("name") + " ")
                                + (series == null || name.startsWith(series.str("name")) ? "" : series.str("name") + " ") + name)
                        .set("register_area_name", areaName(req.str("register_area_id"))).set("status", 1).set("status_name", "寻车中")
                        .set("price_num", 0).set("publish_time", now()).set("find_type", req.str("model_type", ""));
                if (r.get("id") == null) Store.add("findcar", r);
                return Json.ok(req.str("find_id") != null ? "修改成功" : "发布成功", new Rec().set("id", r.get("id")));
            }
        });
        // type 1 全部（brand_id、model_type、register_area_id 过滤）、2 合我线索的、3 我发布的（status）、4 我报过价的
        // （price_status 报价状态）；
        // 首页的 register_area_id、series_id、color_appearance、find_type 过滤照旧
        s.route("api/Find/findCarList_v2", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String type = req.str("type", "1");
                Rec u = type.equals("1") ? req.user() : req.me();
                Rec clue = u == null ? null : Store.find("findclue", "uid", u.str("uid"));
                List<Rec> out = new ArrayList<>();
                for (Rec r : Store.list("findcar")) {
                    if (!(StartApi.match(req, r, "register_area_id") && StartApi.match(req, r, "series_id")
                            && StartApi.match(req, r, "color_appearance") && StartApi.match(req, r, "find_type")
                            && StartApi.match(req, r, "brand_id") && StartApi.match(req, r, "model_type"))) continue;
                    if (type.equals("2") && !matchesClue(clue, r)) continue;
                    if (type.equals("3") && !(r.is("uid", u.str("uid")) && StartApi.match(req, r, "status"))) continue;
                    if (type.equals("4") && !quoted(u.str("uid"), r, req.str("price_status"))) continue;
                    out.add(r);
                }
                return list(req, out);
            }
        });
        // 报价：代替寻车详情网页（App 只显示该网页）上的报价表单。find_id 寻车、price 报价（万）；报价人 uid，
        // price_status 1 报价中，寻车方从该报价下单后 2 成交、同一寻车的其他报价 0 未成交
        s.route("api/Find/offerPrice", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("find_id", "price");
                Rec f = Store.need("findcar", req.str("find_id"));
                if (f.is("uid", u.str("uid"))) throw new ApiError("不能给自己的寻车报价");
                if (f.num("status") != 1) throw new ApiError("该寻车已结束");
                Rec q = Store.add("findprice", new Rec().set("uid", u.str("uid")).set("find_id", f.str("id"))
                        .set("price", req.str("price")).set("price_status", 1));
                f.set("price_num", Store.where("findprice", "find_id", f.str("id")).size());
                return Json.ok("报价成功", new Rec().set("price_id", q.str("id")));
            }
        });
        s.route("api/Find/carDetail", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec r = new Rec(Store.need("findcar", req.str("id")));
                Rec u = req.user();
                r.set("is_my", u != null && r.is("uid", u.str("uid")) ? 1 : 0);
                r.set("register_area_nameP", areaName(r.str("register_province_id")));
                r.set("other_tag_id", r.str("other_tag").isEmpty() ? new String[0] : r.str("other_tag").split(","));
                return Json.ok(r);
            }
        });
        // 寻车列表的筛选项，由已发布的寻车得出
        s.route("api/Find/getFindCarSearch_v2", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Map<String, Rec> areas = new LinkedHashMap<>(), brands = new LinkedHashMap<>(), types = new LinkedHashMap<>();
                for (Rec r : Store.list("findcar")) {
                    areas.put(r.str("register_area_id"), new Rec().set("register_area_id", r.str("register_area_id")).set("register_area_name", r.str("register_area_name")));
                    Rec b = find("brands", r.str("brand_id"));
                    if (b != null) brands.put(b.str("id"), new Rec().set("brand_id", b.str("id")).set("brand_name", b.str("name")));
                    types.put(r.str("model_type"), new Rec().set("model_type", r.str("model_type")).set("model_type_name", typeName(r.str("model_type"))));
                }
                return Json.ok(new Rec().set("area_info", new ArrayList<>(areas.values())).set("brand_info", new ArrayList<>(brands.values()))
                        .set("model_type_info", new ArrayList<>(types.values())));
            }
        });
        // 我的线索设置：brands（订阅的品牌及车规名）、domain_name（订阅的区域名）、my_brand、my_domand
        s.route("api/Find/myClue", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec clue = Store.find("findclue", "uid", req.uid());
                List<Rec> brands = new ArrayList<>(), myBrand = new ArrayList<>(), myDomand = new ArrayList<>();
                String domainName = "";
                for (Rec b : entries(clue, "brand")) {
                    Rec brand = find("brands", b.str("id"));
                    String typeNames = "";
                    for (String t : types(b)) typeNames += (typeNames.isEmpty() ? "" : ",") + typeName(t);
                    if (brand != null) brands.add(new Rec().set("brand_name", brand.str("name")).set("logo_url", Data.abs(req, brand.str("icon"))).set("model_type", typeNames));
                    myBrand.add(new Rec().set("brand_id", b.str("id")).set("model_types", types(b)));
                }
                for (Rec d : entries(clue, "domand")) {
                    Rec domain = findBy("sale_domains", "domain_id", d.str("id"));
                    if (domain != null) domainName += (domainName.isEmpty() ? "" : ",") + domain.str("domain_name");
                    myDomand.add(new Rec().set("domain_id", d.str("id")).set("area_list", types(d)));
                }
                return Json.ok(new Rec().set("brands", brands).set("domain_name", domainName).set("my_brand", myBrand).set("my_domand", myDomand));
            }
        });
        // 保存线索：type 2 品牌 brand=[{id: 品牌, type: [车规]}]，type 1 区域 domand=[{id: 区域, type: [省份]}]
        s.route("api/Find/getFindClue", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String uid = req.uid();
                String key = "2".equals(req.str("type")) ? "brand" : "domand";
                req.need(key);
                Object v = Json.toPlain(Json.parse(req.str(key)));
                if (!(v instanceof List)) throw new ApiError("参数错误");
                Rec clue = Store.find("findclue", "uid", uid);
                if (clue == null) clue = Store.add("findclue", new Rec().set("uid", uid));
                clue.set(key, v);
                return Json.ok("设置成功", null);
            }
        });
        // 品牌按首字母分组：data {letters:[{letter, brands:[{id,name,icon,letter}]}]}，可按 model_type 过滤；每个品牌带它有的车规
        // series_type，供线索设置勾选
        s.route("api/Carinfo/brandList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> letters = StartApi.letters(req, req.str("model_type"));
                for (Rec l : letters) {
                    for (Object o : (List<?>) l.get("brands")) {
                        Rec b = (Rec) o;
                        List<Rec> types = new ArrayList<>();
                        for (String t : b.str("model_type").split(",")) {
                            types.add(new Rec().set("id", t).set("series_type", t).set("series_type_name", typeName(t)).set("select", 0));
                        }
                        b.set("series_type", types);
                    }
                }
                return Json.ok(new Rec().set("letters", letters));
            }
        });

        // ---- 承包 ----
        s.route("api/Contractcar/getContractInfo", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                if (u.num("company_status") != 1) throw new ApiError("请先完成企业认证");
                Rec rule = Data.obj("contract_rule");
                List<Rec> domain = new ArrayList<>();
                for (Rec d : domains()) domain.add(new Rec().set("domain_id", d.num("domain_id")).set("domain_name", d.str("domain_name")));
                return Json.ok(new Rec().set("uname", u.str("uname")).set("phone", u.str("phone")).set("price", rule.str("price"))
                        .set("cheap_price", rule.str("cheap_price")).set("domain", domain));
            }
        });
        // 已被承包的日期（同一车型同一天只能一家承包，已付款的算）
        s.route("api/Contractcar/getNoDateByCar", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> out = new ArrayList<>();
                for (Rec c : Store.where("contract", "model_id", req.str("model_id"))) {
                    if (c.num("pay_status") != 1 || c.num("status") != 1) continue;
                    for (String d : days(c.str("start_time"), c.str("end_time"))) {
                        out.add(new Rec().set("is_del", 0).set("msg", "已被承包").set("contract_date", d).set("contract_date_format", d));
                    }
                }
                return Json.ok(out);
            }
        });
        // 申请：存为待付款的承包，回复 order_id、order_type；付款成功前不进“承包中”
        s.route("api/Contractcar/applyContract", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("apply_name", "link_phone", "series_id", "model_name", "pick_up_area_id", "sale_money", "start_time", "end_time");
                if (!req.str("link_phone").matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
                List<String> want = days(req.str("start_time"), req.str("end_time"));
                if (want.isEmpty()) throw new ApiError("请选择承包时间");
                for (Rec c : Store.where("contract", "model_id", req.str("model_id"))) {
                    if (c.num("pay_status") == 1 && c.num("status") == 1 && !Collections.disjoint(want, days(c.str("start_time"), c.str("end_time")))) {
                        throw new ApiError("所选日期已被承包");
                    }
                }
                Rec c = new Rec().set("uid", u.str("uid"));
                for (String k : new String[]{"apply_name", "link_phone", "brand_id", "brand_name", "series_id", "series_name", "model_id",
                        "model_name", "pick_up_area_id", "pick_up_area_name", "sale_money", "start_time", "end_time", "deposit_price", "attach"}) {
                    c.set(k, req.str(k, ""));
                }
                Rec model = find("models", req.str("model_id"));
                c.set("area_id", req.str("pick_up_area_id")).set("area", req.str("pick_up_area_name", ""))
                        .set("model_price", model == null ? "" : model.str("price")).set("price", toWan(req.str("sale_money")))
                        .set("days", want.size()).set("time_quantum", req.str("start_time") + "至" + req.str("end_time"))
                        .set("status", 1).set("pay_status", 0).set("order_type", 5);
                Store.add("contract", c);
                return Json.ok("提交成功", new Rec().set("order_id", c.str("id")).set("order_type", 5));
            }
        });
        // type 1 承包中（已付款未取消）、2 已结束（已取消）
        s.route("api/Contractcar/myContractList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String uid = req.uid();
                String type = req.str("type", "1");
                List<Rec> out = new ArrayList<>();
                for (Rec c : Store.where("contract", "uid", uid)) {
                    if (c.num("pay_status") != 1) continue;
                    if (type.equals("1") == (c.num("status") == 1)) out.add(c);
                }
                return list(req, out);
            }
        });
        s.route("api/Contractcar/cancelContract", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec c = myContract(req, req.str("id"));
                if (c.num("status") != 1) throw new ApiError("该承包已结束");
                c.set("status", 2);
                return Json.ok("已取消承包", null);
            }
        });
        s.route("api/Contractcar/repeatContract", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec c = myContract(req, req.str("id"));
                List<Rec> attach = new ArrayList<>();
                if (!c.str("attach").isEmpty()) {
                    for (String id : c.str("attach").split(",")) attach.add(new Rec().set("attach_id", id).set("url", Uploads.url(id)));
                }
                return Json.ok(new Rec(c).set("attach_info", attach));
            }
        });
        s.route("api/Contractcar/updateQuote", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("sale_money");
                Rec c = myContract(req, req.str("contract_id"));
                if (c.num("status") != 1) throw new ApiError("该承包已结束");
                String area = req.str("pick_up_area_id");
                if (area != null && !area.equals("0")) {
                    Rec d = null;
                    for (Rec x : domains()) if (x.is("domain_id", area)) d = x;
                    if (d == null) throw new ApiError("请选择销售区域");
                    c.set("area_id", area).set("pick_up_area_id", area).set("area", d.str("domain_name"));
                }
                c.set("sale_money", req.str("sale_money")).set("price", toWan(req.str("sale_money")));
                return Json.ok("修改成功", null);
            }
        });
    }

    // ---- helpers ----

    /** 一页列表；第 1 页为空时 status 0（App 据此显示空视图），后面的页为空时 status 0 即“没有更多” */
    static Rec list(Req req, List<Rec> all) {
        List<Rec> page = req.page(all);
        if (page.isEmpty()) return Json.fail(0, "暂无数据");
        return Json.ok(page);
    }

    static Rec modeCar(Req req, Rec m) {
        Rec series = find("series", m.str("series_id"));
        Rec brand = find("brands", series.str("brand_id"));
        return new Rec().set("brand_id", brand.str("id")).set("brand_name", brand.str("name")).set("series_id", series.str("id"))
                .set("series_name", series.str("name")).set("model_id", m.str("id")).set("model_name", m.str("name"))
                .set("basic_model_price", m.str("price") + "万").set("icon", Data.abs(req, brand.str("icon")))
                .set("color_appearance", split(m.str("colors"))).set("color_interior", split(m.str("interiors")));
    }

    static Rec sourceDetail(Req req, Rec r) {
        Rec d = new Rec(r);
        Rec tags = Data.obj("carsource_tags");
        d.set("res_data", new Rec().set("model_price", r.str("model_price")).set("car_type_name", r.str("car_type_name"))
                .set("valid_time_name", listName(tags, "valid_time", "name", r.str("valid_time_type")))
                .set("publish_time", r.str("publish_time")).set("sale_money", parse(r.str("sale_money")))
                .set("unit", "万").set("deal_picture", new ArrayList<>()).set("deposit_price", parse(r.str("deposit_price")))
                .set("ordercount", Store.where("carorder", "seller_uid", r.str("uid")).size())
                .set("ordercount_car", Store.where("carorder", "row_id", r.str("id")).size()));
        return d;
    }

    /** 报价方式 offer_price_type 折成售价（万）：6/5 下/上 N 万，4/3 下/上 N 点，2 直接报价，1 面议 */
    static void price(Rec r) {
        int type = r.num("offer_price_type");
        double guide = parse(r.str("model_price")), v = parse(r.str("offer_price_value"));
        double sale = type == 6 ? guide - v : type == 5 ? guide + v : type == 4 ? guide * (1 - v / 100)
                : type == 3 ? guide * (1 + v / 100) : type == 2 ? v : 0;
        sale = Math.round(sale * 100) / 100.0;
        r.set("updown", type == 6 || type == 4 ? "下" : type == 5 || type == 3 ? "上" : "")
                .set("unit", type == 4 || type == 3 ? "点" : type == 1 ? "" : "万")
                .set("sale_money", sale).set("sale_money_formate", type <= 1 ? "面议" : sale + "万");
    }

    static List<Rec> domains() {
        List<Rec> out = new ArrayList<>();
        for (Rec d : Data.list("sale_domains")) out.add(new Rec().set("domain_id", d.str("domain_id")).set("domain_name", d.str("domain_name")));
        return out;
    }

    static Rec myContract(Req req, String id) {
        Rec c = Store.need("contract", id);
        if (!c.is("uid", req.uid())) throw new ApiError("记录不存在");
        return c;
    }

    /** 报价当作车源：卖方 uid 为报价人，buyer_uid 为寻车人，车辆取自寻车 */
    static Rec quoteSource(String id) {
        Rec q = Store.need("findprice", id);
        Rec f = Store.need("findcar", q.str("find_id"));
        Rec brand = find("brands", f.str("brand_id")), series = find("series", f.str("series_id"));
        return new Rec().set("id", q.str("id")).set("uid", q.str("uid")).set("buyer_uid", f.str("uid")).set("find_id", f.str("id"))
                .set("brand_id", f.str("brand_id")).set("brand_name", brand == null ? "" : brand.str("name"))
                .set("series_id", f.str("series_id")).set("series_name", series == null ? "" : series.str("name"))
                .set("model_id", f.str("model_id")).set("car_name", f.str("model_name")).set("model_price", f.str("model_price").replace("万", ""))
                .set("color_appearance", f.str("color_appearance")).set("color_interior", f.str("color_interior"))
                .set("count_num", 1).set("sale_money", q.str("price"));
    }

    /** 从报价下单：该报价成交，同一寻车的其他报价未成交，寻车结束 */
    static void quoteDealt(Rec src) {
        for (Rec q : Store.where("findprice", "find_id", src.str("find_id"))) q.set("price_status", q.is("id", src.str("id")) ? 2 : 0);
        Store.need("findcar", src.str("find_id")).set("status", 2).set("status_name", "已完成");
    }

    /** uid 给这条寻车报过价（price_status 为空时不论状态） */
    static boolean quoted(String uid, Rec find, String priceStatus) {
        for (Rec q : Store.where("findprice", "find_id", find.str("id"))) {
            if (q.is("uid", uid) && (priceStatus == null || q.is("price_status", priceStatus))) return true;
        }
        return false;
    }

    /** 订阅了该品牌和车规、或订阅了该上牌省份 */
    static boolean matchesClue(Rec clue, Rec r) {
        for (Rec b : entries(clue, "brand")) {
            if (b.is("id", r.str("brand_id")) && types(b).contains(r.str("model_type"))) return true;
        }
        for (Rec d : entries(clue, "domand")) {
            if (types(d).contains(r.str("register_province_id"))) return true;
        }
        return false;
    }

    /** 线索里 key（brand/domand）的各项 {id, type:[...]} */
    static List<Rec> entries(Rec clue, String key) {
        List<Rec> out = new ArrayList<>();
        Object v = clue == null ? null : clue.get(key);
        if (v instanceof List) for (Object o : (List<?>) v) if (o instanceof Map) out.add(new Rec((Map<String, ?>) o));
        return out;
    }

    static List<String> types(Rec entry) {
        List<String> out = new ArrayList<>();
        Object v = entry.get("type");
        if (v instanceof List) for (Object o : (List<?>) v) out.add(String.valueOf(o));
        return out;
    }

    static void sort(List<Rec> list, String rule) {
        if (rule == null || rule.equals("new")) return;
        final int sign = rule.equals("price_desc") ? -1 : 1;
        Collections.sort(list, new Comparator<Rec>() {
            @Override
            public int compare(Rec a, Rec b) {
                return sign * Double.compare(parse(a.str("sale_money")), parse(b.str("sale_money")));
            }
        });
    }

    static void count(Map<String, Rec> map, String key, Rec item) {
        Rec r = map.get(key);
        if (r == null) map.put(key, item.set("count", 1).set("select", -1));
        else r.set("count", r.num("count") + 1);
    }

    /** data.json 列表 key 里 id 为 id 的项 */
    static Rec find(String key, Object id) {
        return findBy(key, "id", id);
    }

    static Rec findBy(String key, String field, Object value) {
        List<Rec> l = value == null ? new ArrayList<Rec>() : Data.where(key, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    static String typeName(String id) {
        Rec t = find("model_types", id);
        return t == null ? "" : t.str("name");
    }

    static String modelType(String seriesId) {
        Rec s = find("series", seriesId);
        return s == null ? "" : s.str("model_type");
    }

    static String areaName(String id) {
        return id == null ? "" : StartApi.area(id);
    }

    /** 选项列表里第 index 个（从 1 起）的名字 */
    @SuppressWarnings("unchecked")
    static String listName(Rec tags, String key, String field, String index) {
        List<Rec> l = (List<Rec>) tags.get(key);
        int i = (int) parse(index);
        return l != null && i >= 1 && i <= l.size() ? l.get(i - 1).str(field) : "";
    }

    static List<String> split(String s) {
        return s == null || s.isEmpty() ? new ArrayList<String>() : Arrays.asList(s.split(","));
    }

    static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.replace("万", "").replace("元", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String toWan(String yuan) {
        return String.valueOf(parse(yuan) / 10000);
    }

    /** 起止日期（yyyy-MM-dd）之间的每一天，含两端 */
    static List<String> days(String start, String end) {
        List<String> out = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date a = f.parse(start), b = f.parse(end);
            for (long t = a.getTime(); t <= b.getTime() && out.size() < 366; t += 24L * 3600 * 1000) out.add(f.format(new Date(t)));
        } catch (Exception e) {
            // 日期不对时为空
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
