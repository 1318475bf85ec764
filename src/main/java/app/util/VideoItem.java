/*
 * Holds one video's id, name and image strings, filled through setters; only image has a getter,
 * and the other fields are read directly.
 */
package app.util;

public class VideoItem {
    public String videoId;
    public String name;
    public String image;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
