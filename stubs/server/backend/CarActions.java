// Backend stand-in: the car actions: the catalogue (S.0.2 brands, S.0.3 models, S.0.4 colours), a
// user's car (U.0.5 save, U.0.9 load), the role (U.0.2: chosen, or switched from the Me screen) and
// the identity and driving-licence checks (U.0.4 and U.0.6 submit the photos, U.0.D tells the states).
package backend;

import org.json.JsonValue;

/**
 * Serves the catalogue of {@link CarCatalog} and keeps each user's {@link Car}. Catalogue entries go
 * out with an empty logo: the stand-in has no brand or colour pictures. The verification states
 * (User.ivState, dvState) are 0 nothing sent, 1 submitted and waiting for review, 2 passed, 3
 * refused; a submission sets 1.
 */
public final class CarActions {

    /** The wire roles of U.0.2. */
    public static final int OWNER = 1;
    public static final int PASSENGER = 2;

    private final Store store;

    CarActions(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.register("S.0.2", this::brands);
        server.register("S.0.3", this::models);
        server.register("S.0.4", this::colors);
        server.register("U.0.5", this::saveCar);
        server.register("U.0.9", this::loadCar);
        server.register("U.0.2", this::setRole);
        server.register("U.0.4", this::submitIdcard);
        server.register("U.0.6", this::submitLicence);
        server.register("U.0.D", this::states);
    }

    /** S.0.2 {} -> {code, list[{id, name, logo}]}: every brand, in catalogue order. */
    JsonValue brands(Request r) {
        JsonValue list = Json.array();
        for (CarCatalog.Entry b : CarCatalog.get().brands()) {
            list.add(entry(b, true));
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /** S.0.3 {brandID} -> {code, list[{id, name}]}: the brand's models; 0 for an unknown brand. */
    JsonValue models(Request r) {
        if (CarCatalog.get().brand(r.getInt("brandID")) == null) {
            return Json.reply(0);
        }
        JsonValue list = Json.array();
        for (CarCatalog.Model m : CarCatalog.get().models(r.getInt("brandID"))) {
            list.add(entry(new CarCatalog.Entry(m.id, m.name), false));
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /** S.0.4 {modelID} -> {code, list[{id, name, logo}]}: the model's colours; 0 for an unknown model. */
    JsonValue colors(Request r) {
        if (CarCatalog.get().model(r.getInt("modelID")) == null) {
            return Json.reply(0);
        }
        JsonValue list = Json.array();
        for (CarCatalog.Entry c : CarCatalog.get().colors(r.getInt("modelID"))) {
            list.add(entry(c, true));
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /**
     * U.0.5 {userID, car{brandID, modelID, colorID, mileage, LPN, VIN}} -> {code}: saves the car when
     * the model is one of the brand's, the colour one of the model's, the plate is given and the
     * mileage above 0 (the app's own checks); the user then has a car (isCared).
     */
    JsonValue saveCar(Request r) {
        User u = store.user(r.getLong("userID"));
        JsonValue c = r.params.getOrCreate("car");
        CarCatalog.Model model = CarCatalog.get().model(c.getOrCreate("modelID").asInt());
        int colorId = c.getOrCreate("colorID").asInt();
        String plate = text(c, "LPN");
        int mileage = c.getOrCreate("mileage").asInt();
        if (u == null || model == null || model.brandId != c.getOrCreate("brandID").asInt()
                || !model.colorIds.contains(colorId) || plate.isEmpty() || mileage <= 0) {
            return Json.reply(0);
        }
        Car car = new Car();
        car.brandId = model.brandId;
        car.modelId = model.id;
        car.colorId = colorId;
        car.mileage = mileage;
        car.plate = plate;
        car.vin = text(c, "VIN");
        u.car = car;
        u.isCared = true;
        return Json.reply(1);
    }

    /**
     * U.0.9 {userID} -> {code, car{brandID, modelID, colorID, model, color, mileage, LPN, VIN}}; model
     * is the brand and model names joined, as the app's car form writes them; 0 when there is no car.
     */
    JsonValue loadCar(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null || u.car == null) {
            return Json.reply(0);
        }
        CarCatalog catalog = CarCatalog.get();
        JsonValue car = Json.object();
        car.putInt("brandID", u.car.brandId);
        car.putInt("modelID", u.car.modelId);
        car.putInt("colorID", u.car.colorId);
        car.putString("model", catalog.brand(u.car.brandId).name + catalog.model(u.car.modelId).name);
        car.putString("color", catalog.color(u.car.colorId).name);
        car.putInt("mileage", u.car.mileage);
        car.putString("LPN", u.car.plate);
        car.putString("VIN", u.car.vin);
        JsonValue reply = Json.reply(1);
        reply.putValue("car", car);
        return reply;
    }

    /**
     * U.0.2 {userID, icode, role: 1 owner / 2 passenger} -> {code, sNum, rNum}: the first choice (icode
     * is the text of the role screen's field) or a switch from the Me screen. A switch is refused (0)
     * while the user is in a trip or waits for an owner to take a request.
     */
    JsonValue setRole(Request r) {
        User u = store.user(r.getLong("userID"));
        int role = r.getInt("role");
        if (u == null || (role != OWNER && role != PASSENGER)
                || (u.role != 0 && u.role != role && (u.poolId != 0 || u.requestId != 0))) {
            return Json.reply(0);
        }
        if (u.role == 0) {
            u.icode = r.getString("icode");
        }
        u.role = role;
        JsonValue reply = Json.reply(1);
        reply.putInt("sNum", u.sNum);
        reply.putInt("rNum", u.rNum);
        return reply;
    }

    /** U.0.4 {userID, idcardUri} -> {code}: the ID card photo's URL; the identity waits for review. */
    JsonValue submitIdcard(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null || r.getString("idcardUri").isEmpty()) {
            return Json.reply(0);
        }
        u.idcardUri = r.getString("idcardUri");
        u.ivState = 1;
        return Json.reply(1);
    }

    /** U.0.6 {userID, J0Uri, J1Uri} -> {code}: the licence's front and back; it waits for review. */
    JsonValue submitLicence(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null || r.getString("J0Uri").isEmpty() || r.getString("J1Uri").isEmpty()) {
            return Json.reply(0);
        }
        u.licenceUris = new String[] {r.getString("J0Uri"), r.getString("J1Uri")};
        u.dvState = 1;
        return Json.reply(1);
    }

    /** U.0.D {userID} -> {code, ivState, dvState, pushNum}. */
    JsonValue states(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue reply = Json.reply(1);
        reply.putInt("ivState", u.ivState);
        reply.putInt("dvState", u.dvState);
        reply.putInt("pushNum", u.pushNum);
        return reply;
    }
    private static JsonValue entry(CarCatalog.Entry e, boolean withLogo) {
        JsonValue v = Json.object();
        v.putInt("id", e.id);
        v.putString("name", e.name);
        if (withLogo) {
            v.putString("logo", "");
        }
        return v;
    }

    /** The text under the key, "" when absent. */
    private static String text(JsonValue node, String key) {
        String s = node.getOrCreate(key).asString();
        return s == null ? "" : s.trim();
    }
}
