// Backend stand-in: the car catalogue (brands, models, colours) read from cars.txt beside this class.
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The brands, models and colours of /backend/cars.txt, in file order. */
public final class CarCatalog {

    /** A brand, a model or a colour: id and Chinese name. */
    public static final class Entry {
        public final int id;
        public final String name;

        Entry(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A model: its brand and the ids of the colours it comes in. */
    public static final class Model {
        public final int id;
        public final int brandId;
        public final String name;
        public final List<Integer> colorIds;

        Model(int id, int brandId, String name, List<Integer> colorIds) {
            this.id = id;
            this.brandId = brandId;
            this.name = name;
            this.colorIds = colorIds;
        }
    }

    public static final String RESOURCE = "/backend/cars.txt";

    private static CarCatalog loaded;

    private final Map<Integer, Entry> brands = new LinkedHashMap<>();
    private final Map<Integer, Model> models = new LinkedHashMap<>();
    private final Map<Integer, Entry> colors = new LinkedHashMap<>();

    /** The catalogue, read once. */
    public static synchronized CarCatalog get() {
        if (loaded == null) {
            try (InputStream in = CarCatalog.class.getResourceAsStream(RESOURCE)) {
                if (in == null) {
                    throw new IllegalStateException("backend: no " + RESOURCE + " on the classpath");
                }
                loaded = new CarCatalog(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException("backend: cannot read " + RESOURCE, e);
            }
        }
        return loaded;
    }

    private CarCatalog(BufferedReader in) throws IOException {
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            int id = Integer.parseInt(f[1]);
            if (f[0].equals("colour")) {
                colors.put(id, new Entry(id, f[2]));
            } else if (f[0].equals("brand")) {
                brands.put(id, new Entry(id, f[2]));
            } else if (f[0].equals("model")) {
                List<Integer> colorIds = new ArrayList<>();
                for (String c : f[4].split(",")) {
                    if (!c.trim().isEmpty()) {
                        colorIds.add(Integer.parseInt(c.trim()));
                    }
                }
                models.put(id, new Model(id, Integer.parseInt(f[2]), f[3], colorIds));
            }
        }
    }

    public List<Entry> brands() {
        return new ArrayList<>(brands.values());
    }

    public Entry brand(int id) {
        return brands.get(id);
    }

    public Model model(int id) {
        return models.get(id);
    }

    public Entry color(int id) {
        return colors.get(id);
    }

    /** The brand's models; empty for an unknown brand. */
    public List<Model> models(int brandId) {
        List<Model> out = new ArrayList<>();
        for (Model m : models.values()) {
            if (m.brandId == brandId) {
                out.add(m);
            }
        }
        return out;
    }

    /** The colours the model comes in; empty for an unknown model. */
    public List<Entry> colors(int modelId) {
        Model m = models.get(modelId);
        if (m == null) {
            return Collections.emptyList();
        }
        List<Entry> out = new ArrayList<>();
        for (int id : m.colorIds) {
            out.add(colors.get(id));
        }
        return out;
    }
}
