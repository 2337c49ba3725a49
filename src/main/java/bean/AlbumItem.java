package bean;

import java.util.List;

/**
 * One album in the stored album list: type 1 belongs to the privacy album, type 2 is a local album.
 * The first path picked is the cover.
 */
public class AlbumItem {
    public String id;
    public int type;
    public String name;
    public String date;
    public String cover;
    public List<String> paths;
    public String remark;
}
