/*
 * Models an MP4 atom tree: each atom carries a 32-bit type tag, container atoms keep separate
 * lists of child containers and leaves, and leaf atoms hold their payload bytes. Static helpers
 * render a tag as four characters and split a packed int into its top byte and its low 24 bits.
 */
package mp4.atom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.util.ParsableByteArray;

/** Base class for MP4 atoms. */
/* package */ abstract class Atom {

  /**
   * Uniquely identifies the type of an atom.
   */
  public final int tag;

  public Atom(int tag) {
    this.tag = tag;
  }

  /**
   * Emits the bytes most significant first, so 0x61626364 gives "abcd"; the mask after each shift
   * drops the sign bits that >> copies in for negative tags.
   */
  public static String toFourCc(int taag) {
    char c1 = (char) ((taag >> 24) & 0xFF);
    char c2 = (char) ((taag >> 16) & 0xFF);
    char c3 = (char) ((taag >> 8) & 0xFF);
    char c4 = (char) (taag & 0xFF);
    return "" + c1 + c2 + c3 + c4;
  }

  /**
   * Pairs with getHighByte to split a packed int: for 0x01000003 getHighByte gives 1 and this
   * method gives 3.
   */
  public static int getLow24Bits(int zeroPackedIntWithLowBits) {
    return zeroPackedIntWithLowBits & 0xFFFFFF;
  }

  public static int getHighByte(int zeroPackedIntWithHighBits) {
    return (zeroPackedIntWithHighBits >> 24) & 0xFF;
  }

  @Override
  public String toString() {
    return toFourCc(tag);
  }

  /** Parent atom holding child leaf and container atoms. */
  /* package */ static final class ContainerAtom extends Atom {
    public final long timestamp;
    public final List leaves;
    public final List containers;

    public ContainerAtom(int type, long timestamp) {
      super(type);
      this.timestamp = timestamp;
      leaves = new ArrayList<>();
      containers = new ArrayList<>();
    }

    public void addContainer(ContainerAtom container) {
      containers.add(container);
    }

    public void addLeaf(LeafAtom leaf) {
      leaves.add(leaf);
    }

    /**
     * Linear scan that returns the first child container with the given tag, or null; findLeaf
     * does the same over the leaves.
     */
    public ContainerAtom findContainer(int type) {
      int size = containers.size();
      for (int i = 0; i < size; i++) {
        ContainerAtom atom = (ContainerAtom) containers.get(i);
        if (atom.tag == type) {
          return atom;
        }
      }
      return null;
    }

    public LeafAtom findLeaf(int type) {
      int size = leaves.size();
      for (int i = 0; i < size; i++) {
        LeafAtom atom = (LeafAtom) leaves.get(i);
        if (atom.tag == type) {
          return atom;
        }
      }
      return null;
    }

    @Override
    public String toString() {
      return toFourCc(tag) + " leaves: " + Arrays.toString(leaves.toArray())
              + " containers: " + Arrays.toString(containers.toArray());
    }

  }

  /** Leaf atom containing data corresponding to a given type. */
  /* package */ static final class LeafAtom extends Atom {

    public final ParsableByteArray payload;

    public LeafAtom(int type, ParsableByteArray payload) {
      super(type);
      this.payload = payload;
    }

  }

}
