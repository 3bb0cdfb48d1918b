/*
 * Integer rectangle whose public position and size fields its methods read and change in place.
 * intersects tests for an overlap of positive area, overlap replaces this rectangle with its
 * intersection with another, and intersect resizes this one from another's corner or width and
 * records the result in the overlap fields.
 */
package in.veltafen.linerunner.objects;

public class XYRect {
    public int x;
    public int y;
    public int width;
    public int height;
    int overlapWidth;
    int overlapHeight;

    public XYRect(XYRect r) {
        this(r.x, r.y, r.width, r.height);
    }

    public XYRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Edges that only touch do not count: (0,0,10,10) against (10,0,5,5) gives xl = xr = 10, so it
     * returns false.
     */
    public boolean intersects(XYRect r) {
        int xl = Math.max(this.x, r.x);
        int xr = Math.min(this.x + this.width, r.x + r.width);
        if (xl >= xr) {
            return false;
        }
        int yt = Math.max(this.y, r.y);
        int yb = Math.min(this.y + this.height, r.y + r.height);
        if (yt >= yb) {
            return false;
        }
        return true;
    }

    public void intersect(XYRect r) {
        if(r.x+this.width > this.x+this.width && r.y+this.height > this.y+this.height)
        {
            this.overlapWidth = this.x + this.width - r.x;
            this.width = this.overlapWidth;  
            this.overlapHeight = this.y + this.height - r.y;
            this.height = this.overlapHeight;
        }
        else
        {
           this.overlapWidth = r.width;
           this.width = this.overlapWidth;
           this.overlapHeight = this.height;
           this.height = this.overlapHeight;
        }
    }

    /**
     * Keeps the larger left and top and the smaller right and bottom, so (0,0,10,10) with
     * (5,5,10,10) becomes (5,5,5,5); rectangles that don't meet leave a zero or negative width or
     * height.
     */
    public void overlap(XYRect r)
    {
        int xl = Math.max(this.x, r.x);
        int yt = Math.max(this.y, r.y);
        int xr = Math.min(this.x + this.width, r.x + r.width);
        int yb = Math.min(this.y + this.height, r.y + r.height);
        this.x = xl;
        this.y = yt;
        this.width = xr - this.x;
        this.height = yb - this.y;
    }
}
