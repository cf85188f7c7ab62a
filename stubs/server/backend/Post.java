// Backend stand-in: a post in a user's zone.
package backend;

import java.util.LinkedHashSet;
import java.util.Set;

/** Text and up to six image URLs (imgs, ';'-joined), liked at most once by each user. */
public final class Post {
    public final long id;
    public final long userId;
    public final String content;
    public final String imgs;
    public final String time;
    public final Set<Long> likedBy = new LinkedHashSet<>();

    Post(long id, long userId, String content, String imgs, String time) {
        this.id = id;
        this.userId = userId;
        this.content = content;
        this.imgs = imgs;
        this.time = time;
    }
}
