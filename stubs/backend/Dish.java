// Stand-in for the app's backend (see Backend): a school canteen's dishes (listed, filtered, added,
// edited, deleted) with their main ingredients, additives and labels; the category trees, the
// ingredients and additives to pick from, the system dishes a dish may start from; and the
// additive-use records with the dictionaries, users, products and suppliers they are made of.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Dish {
    private static final String[] MEALS = {"早餐", "午餐", "晚餐", "夜宵"};

    static void register(Backend b) {
        String campus = "/pro-school-api/";
        // A category tree by its code: "cpfl" the dish categories, "scfl" the ingredient ones.
        for (String base : new String[]{"school-common-base", "school-canteen-base"}) {
            b.route(campus + base + "/foodCategory/getCommonChildrenCategoryByCodeAndType", call -> {
                List<Map<String, Object>> rows = Backend.where(b.table("dish", "categories"), "code", call.get("code"));
                return empty(call.get("code")) || rows.isEmpty() ? Backend.fail(Backend.FAILED, "分类不存在") : Backend.ok(rows);
            });
        }
        // A canteen's dishes, newest first, 10 a page, by name (part of it), category and meal time
        // (5: every meal).
        b.route(campus + "school-canteen-base/app/foodDish/getCustomList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> dish : dishes(b, call.get("currentOrganizationId"), call.get("dishCategoryId"), call.get("dishName"))) {
                List<String> meals = Arrays.asList(String.valueOf(dish.get("suitMealTime")).split(","));
                String meal = call.get("suitMealTime");
                if (empty(meal) || ("5".equals(meal) ? meals.containsAll(Arrays.asList("1", "2", "3", "4")) : meals.contains(meal))) {
                    rows.add(dish);
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> Long.parseLong(Backend.text(row.get("id")))).reversed());
            return page(rows, call);
        });
        // The shelved dishes of a canteen to pick from, by category and name, unpaged.
        for (String path : new String[]{"school-canteen-base//app/foodDish/getSimpleCustomListNoPage",
                "school-canteen-base/app/foodDish/getSimpleCustomListNoPage"}) {
            b.route(campus + path, call -> {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> dish : Backend.where(dishes(b, call.get("currentOrganizationId"), call.get("dishCategoryId"),
                        call.get("dishName")), "upDownShelf", call.get("upDownShelf"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", dish.get("id"));
                    row.put("dishName", dish.get("dishName"));
                    rows.add(row);
                }
                return Backend.ok(rows);
            });
        }
        b.route(campus + "school-canteen-base/app/foodDish/getDetailById", call -> {
            Map<String, Object> dish = Backend.find(b.table("dish", "dishes"), "id", call.get("id"));
            return dish == null ? Backend.fail(Backend.FAILED, "菜品不存在") : Backend.ok(withStatus(b, dish));
        });
        b.route(campus + "school-canteen-base/app/foodDish/deleteById", call -> {
            Map<String, Object> dish = Backend.find(b.table("dish", "dishes"), "id", call.get("id"));
            if (dish == null) {
                return Backend.fail(Backend.FAILED, "菜品不存在");
            }
            b.table("dish", "dishes").remove(dish);
            return Backend.ok(null);
        });
        b.route(campus + "school-canteen-base/app/foodDish/insert", call -> save(b, call, new LinkedHashMap<>()));
        b.route(campus + "school-canteen-base/app/foodDish/updateById", call -> {
            Map<String, Object> dish = Backend.find(b.table("dish", "dishes"), "id", call.get("id"));
            return dish == null ? Backend.fail(Backend.FAILED, "菜品不存在") : save(b, call, dish);
        });
        // A system dish, which a new canteen dish starts from.
        b.route(campus + "school-canteen-base/app/foodSysDish/getDetailByMealType", call -> {
            Map<String, Object> dish = Backend.find(b.table("dish", "sysDishes"), "id", call.get("id"));
            return dish == null ? Backend.fail(Backend.FAILED, "系统菜品不存在") : Backend.ok(withStatus(b, dish));
        });
        // The system dishes to link a new dish to, page by page.
        b.route(campus + "school-canteen-base/app/foodSysDish/getList", call -> page(b.table("dish", "sysDishes"), call));
        // The ingredients to pick from, 10 a page, by main and sub category and name (part of it).
        b.route(campus + "school-canteen-base/foodMaterial/sys/getListByDishAndMealType", call -> {
            List<Map<String, Object>> rows = Backend.where(Backend.where(b.table("dish", "materials"),
                    "mainMaterialCategoryId", call.get("mainMaterialCategoryId")), "materialCategoryId", call.get("materialCategoryId"));
            return page(named(rows, "materialName", call.get("materialName")), call);
        });
        // The additives to pick from, 10 a page, by name (part of it).
        b.route(campus + "school-canteen-base/foodAdditive/getCommonAdditiveList", call ->
                page(named(b.table("dish", "additives"), "additiveName", call.get("additiveName")), call));

        // ---- additive use ----
        b.route("/canteen/app/dictionary/getDictionaryByType", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("items", Backend.where(b.table("dish", "dictionary"), "type", call.get("type")));
            return empty(call.get("type")) ? Backend.fail(Backend.FAILED, "字典不存在") : Backend.ok(data);
        });
        b.route(campus + "baseServer/dict/sysDictData/getList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> entry : Backend.where(b.table("dish", "dictionary"), "type", call.get("dictType"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", entry.get("id"));
                row.put("dictValue", entry.get("keyValue"));
                rows.add(row);
            }
            return empty(call.get("dictType")) ? Backend.fail(Backend.FAILED, "字典不存在") : Backend.ok(rows);
        });
        b.route("/canteen/app/userOrganization/selectUserOrganizationListByOrgId", call ->
                Backend.ok(Backend.where(b.table("core", "users"), "organizationId", call.get("organizationId"))));
        // The products bought under an additive type, and the suppliers of a product.
        b.route("/platform/app/additiveCount/getAdditiveByType", call ->
                Backend.ok(products(b, call.get("organizationId"), call.get("type"))));
        b.route(campus + "ledgerServer/additiveLedger/getLedgerProductList", call ->
                Backend.ok(products(b, call.get("canteenId"), call.get("additiveTypeId"))));
        b.route("/platform/app/additiveCount/getSupplierByAId", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> supplier : suppliers(b, call.get("organizationId"), call.get("criteria"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", supplier.get("name"));
                row.put("organizationId", supplier.get("supplierId"));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        b.route(campus + "ledgerServer/additiveLedger/getLedgerPartnerList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> supplier : suppliers(b, call.get("canteenId"), call.get("productName"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("partnerName", supplier.get("name"));
                row.put("partnerId", supplier.get("supplierId"));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        // The finished dishes of an organisation, which an additive went into.
        b.route("/platform/app/goods/getGoodsByOrgId", call ->
                Backend.ok(Backend.where(b.table("dish", "dishes"), "organizationId", call.get("organizationId"))));
        b.route("/platform/app/additiveCount/insert", call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            Map<String, Object> product = Backend.find(b.table("dish", "products"), "id", call.get("additiveId"));
            if (product == null || !String.valueOf(product.get("organizationId")).equals(call.get("yydId"))) {
                return Backend.fail(Backend.FAILED, "产品不存在");
            }
            if (Backend.find(Backend.where(b.table("core", "users"), "organizationId", call.get("yydId")), "id", call.get("userOrganizationId")) == null) {
                return Backend.fail(Backend.FAILED, "请选择使用人");
            }
            if (empty(call.get("gysId"))) {
                return Backend.fail(Backend.FAILED, "请选择供应厂商");
            }
            if (empty(call.get("imgs"))) {
                return Backend.fail(Backend.FAILED, "请上传图片");
            }
            List<Map<String, Object>> foods = new Gson().fromJson(call.get("list"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            if (foods == null || foods.isEmpty()) {
                return Backend.fail(Backend.FAILED, "请添加成品");
            }
            Map<String, Object> record = new LinkedHashMap<>(call.params);
            record.put("list", foods);
            return Backend.ok(Backend.insert(b.table("dish", "additiveRecords"), record));
        });
    }

    /** Adds (an empty record) or edits a dish from the entry screen's fields. */
    private static Map<String, Object> save(Backend b, Backend.Call call, Map<String, Object> dish) {
        if (empty(call.get("dishName"))) {
            return Backend.fail(Backend.FAILED, "请输入菜品名称");
        }
        Map<String, Object> category = Backend.find(Backend.where(b.table("dish", "categories"), "code", "cpfl"), "id", call.get("dishCategoryId"));
        if (category == null) {
            return Backend.fail(Backend.FAILED, "请选择菜品类型");
        }
        List<String> names = new ArrayList<>();
        for (String meal : String.valueOf(call.get("suitMealTime")).split(",")) {
            if (!meal.matches("[1-4]")) {
                return Backend.fail(Backend.FAILED, "请选择适用餐次");
            }
            names.add(MEALS[Integer.parseInt(meal) - 1]);
        }
        if (!String.valueOf(call.get("referPrice")).matches("\\d+(\\.\\d+)?")) {
            return Backend.fail(Backend.FAILED, "请输入参考价格");
        }
        if ("1".equals(call.get("tinyFlag")) && !String.valueOf(call.get("tinyPrice")).matches("\\d+(\\.\\d+)?")) {
            return Backend.fail(Backend.FAILED, "请输入小份菜价格");
        }
        List<Map<String, Object>> materials = list(call.get("majorMaterialsJson"));
        for (Map<String, Object> material : materials) {
            Map<String, Object> known = Backend.find(b.table("dish", "materials"), "id", Backend.text(material.get("materialId")));
            if (known == null) {
                return Backend.fail(Backend.FAILED, "主料不存在");
            }
            material.put("materialId", known.get("id"));
            material.put("materialName", known.get("materialName"));
        }
        List<Map<String, Object>> additives = list(call.get("additivesJson"));
        for (Map<String, Object> additive : additives) {
            Map<String, Object> known = Backend.find(b.table("dish", "additives"), "id", Backend.text(additive.get("additiveId")));
            if (known == null) {
                return Backend.fail(Backend.FAILED, "添加剂不存在");
            }
            additive.put("additiveId", known.get("id"));
            additive.put("additiveName", known.get("additiveName"));
        }
        List<Map<String, Object>> labels = new ArrayList<>();
        for (String name : String.valueOf(call.get("labelNames")).split(",")) {
            if (!name.trim().isEmpty()) {
                Map<String, Object> label = new LinkedHashMap<>();
                label.put("labelName", name.trim());
                labels.add(label);
            }
        }
        for (String field : new String[]{"dishName", "aliasName", "dishPhoto", "sysDishId", "dishCategoryId", "suitMealTime",
                "referPrice", "tinyFlag", "tinyPrice", "tinyRatio"}) {
            dish.put(field, call.get(field) == null ? "" : call.get(field).trim());
        }
        dish.put("dishCategoryName", category.get("categoryName"));
        dish.put("suitMealTimeName", String.join("、", names));
        dish.put("majorMaterials", materials);
        dish.put("additives", additives);
        dish.put("labels", labels);
        if (dish.containsKey("id")) {
            return Backend.ok(dish.get("id"));
        }
        dish.put("organizationId", call.get("organizationId"));
        dish.put("upDownShelf", "1");
        dish.put("tinyId", "");
        return Backend.ok(Backend.insert(b.table("dish", "dishes"), dish).get("id"));
    }

    /** A canteen's dishes of a category (all when empty) whose name holds the given text. */
    private static List<Map<String, Object>> dishes(Backend b, String organizationId, String categoryId, String name) {
        return named(Backend.where(Backend.where(b.table("dish", "dishes"), "organizationId", organizationId),
                "dishCategoryId", categoryId), "dishName", name);
    }

    /** A dish with each ingredient's current supply state (relPartnerMaterialStatus). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> withStatus(Backend b, Map<String, Object> dish) {
        Map<String, Object> copy = new LinkedHashMap<>(dish);
        List<Map<String, Object>> materials = new ArrayList<>();
        for (Map<String, Object> material : (List<Map<String, Object>>) dish.get("majorMaterials")) {
            Map<String, Object> row = new LinkedHashMap<>(material);
            Map<String, Object> known = Backend.find(b.table("dish", "materials"), "id", Backend.text(material.get("materialId")));
            row.put("relPartnerMaterialStatus", known == null ? "0" : known.get("relPartnerMaterialStatus"));
            materials.add(row);
        }
        copy.put("majorMaterials", materials);
        return copy;
    }

    private static List<Map<String, Object>> products(Backend b, String organizationId, String typeId) {
        List<Map<String, Object>> rows = Backend.where(b.table("dish", "products"), "organizationId", organizationId);
        return empty(typeId) ? new ArrayList<>() : Backend.where(rows, "additiveTypeId", typeId);
    }

    private static List<Map<String, Object>> suppliers(Backend b, String organizationId, String productName) {
        List<Map<String, Object>> rows = Backend.where(b.table("dish", "suppliers"), "organizationId", organizationId);
        return empty(productName) ? new ArrayList<>() : Backend.where(rows, "productName", productName);
    }

    /** The rows whose field holds the text; all of them when it is empty. */
    private static List<Map<String, Object>> named(List<Map<String, Object>> rows, String field, String text) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (empty(text) || String.valueOf(row.get(field)).contains(text.trim())) {
                out.add(row);
            }
        }
        return out;
    }

    /** A page of the rows as {records, total}. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Backend.Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
        data.put("total", rows.size());
        return Backend.ok(data);
    }

    private static List<Map<String, Object>> list(String json) {
        List<Map<String, Object>> rows = empty(json) ? null : new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        return rows == null ? new ArrayList<>() : rows;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
