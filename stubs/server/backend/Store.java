// Backend stand-in: everything the stand-in server keeps, in memory.
package backend;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users, SMS codes and uploaded images. The server runs every action while holding this object's
 * lock, and the accessors lock it too, so tests read a consistent state.
 */
public final class Store {

    /** A code sent by U.S.1, with the token the app sends back as vcodeMd5. */
    public static final class SmsCode {
        public final String code;
        public final String md5;

        SmsCode(String code, String md5) {
            this.code = code;
            this.md5 = md5;
        }
    }

    /** An uploaded file. */
    public static final class Image {
        public final long id;
        public final long userId;
        public final int type;
        public final String contentType;
        public final byte[] data;

        Image(long id, long userId, int type, String contentType, byte[] data) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<Long, Image> images = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    private long nextImageId = 1;

    // ---- users

    public synchronized User user(long id) {
        return users.get(id);
    }

    public synchronized User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    synchronized User createUser(String mobile) {
        User u = new User(nextUserId++, mobile);
        users.put(u.id, u);
        usersByMobile.put(mobile, u);
        return u;
    }

    // ---- SMS codes

    /** Makes and keeps a new 4-digit code for the mobile (replacing an earlier one). */
    synchronized SmsCode newSmsCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        SmsCode sms = new SmsCode(code, md5(mobile + ":" + code + ":" + random.nextLong()));
        smsCodes.put(mobile, sms);
        return sms;
    }

    /**
     * True if the code is the one last sent to the mobile (and md5, when given, its token); the
     * code is then used up.
     */
    synchronized boolean useSmsCode(String mobile, String code, String md5) {
        SmsCode sms = smsCodes.get(mobile);
        if (sms == null || !sms.code.equals(code) || (md5.length() > 0 && !sms.md5.equals(md5))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** The code last sent to the mobile and not yet used, or null. */
    public synchronized String lastSmsCode(String mobile) {
        SmsCode sms = smsCodes.get(mobile);
        return sms == null ? null : sms.code;
    }

    // ---- images

    public synchronized Image saveImage(long userId, int type, String contentType, byte[] data) {
        Image img = new Image(nextImageId++, userId, type, contentType, data);
        images.put(img.id, img);
        return img;
    }

    public synchronized Image image(long id) {
        return images.get(id);
    }

    /** The user's latest upload of the type, or null. */
    public synchronized Image latestImage(long userId, int type) {
        Image found = null;
        for (Image img : images.values()) {
            if (img.userId == userId && img.type == type) {
                found = img;
            }
        }
        return found;
    }

    /** Upper-case hex MD5, as the app's RouteUtil.md5 writes it. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
