/*
 * Holds one record made of string lists, seven arrays of nested messages, text fields, a nested
 * Settings2, a float, a boolean and an int, and converts it to and from the tag-numbered form
 * described in mergeFrom. parseFrom and readFrom create a new instance and fill it. mergeFrom
 * appends repeated values and overwrites scalar values as each tag arrives. a(b) writes every
 * non-default field in field-number order, and b() adds up the same sizes and stores the total in
 * t. reset restores the initializer defaults, and equals and hashCode cover every field plus s_2.
 */
package com.google.cache;

import com.google.b.b.a.a;
import com.google.b.b.a.b;
import com.google.b.b.a.c;
import com.google.b.b.a.d;
import com.google.b.b.a.i;
import com.google.b.b.a.l;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public final class ResultPayload extends d {
    /**
     * One shared zero-length array; it has no slots that could be changed, so every caller can use
     * the same instance.
     */
    public static final ResultPayload[] EMPTY = new ResultPayload[0];
    /**
     * The default for identifier. reset assigns it, and both a(b) and b() skip identifier while it
     * equals this text, so a record with no field 12 keeps "0".
     */
    private static final String DEFAULT_ZERO = "0";
    /**
     * Field 19 in the wire form, even though it is declared first; equals and hashCode also start
     * from it.
     */
    public String[] labels = l.u;
    /**
     * Field 1, tag 10. Its mergeFrom case reads the array length with no null check, so the array
     * must stay non-null; the initializer and reset both keep it that way.
     */
    public String[] tags = l.u;
    /**
     * Fields 2 through 7 below each hold nested messages, written one entry per element. Unlike
     * the string arrays, their merge cases accept a null array and treat it as length 0.
     */
    public com.google.a.b.a.a.b[] entries = com.google.a.b.a.a.b.a;
    public com.google.a.a.b.s[] sections = com.google.a.a.b.s.a;
    public com.google.a.a.b.p[] points = com.google.a.a.b.p.a;
    /**
     * Same element type as points and shapes; only the field number (4, 5 or 6) tells the three
     * apart on the wire.
     */
    public com.google.a.a.b.p[] routes = com.google.a.a.b.p.a;
    public com.google.a.a.b.p[] shapes = com.google.a.a.b.p.a;
    public PageIndex[] layers = PageIndex.EMPTY;
    public String title = "";
    public String subtitle = "";
    /**
     * Field 12. It defaults to "0", not "", so an empty identifier differs from the default and is
     * written.
     */
    public String identifier = "0";
    public String description = "";
    /**
     * Field 14. Null means the field is omitted; mergeFrom creates the object on first use.
     */
    public Settings2 details = null;
    /**
     * Field 15, tag 125 = 15 << 3 | 5, a fixed 32-bit wire type. It is written only when nonzero.
     */
    public float ratio = 0f;
    /**
     * Field 18, written only when true.
     */
    public boolean enabled = false;
    /**
     * Field 16, merged like tags and likewise expected to be non-null.
     */
    public String[] keywords = l.u;
    /**
     * Field 17, written only when nonzero.
     */
    public int level = 0;

    /**
     * Starts from a new instance, so nothing from an earlier parse can carry over; the value i.a
     * returns is cast back to this type.
     */
    public static ResultPayload parseFrom(byte[] bytes) {
        return (ResultPayload) i.a(new ResultPayload(), bytes);
    }

    /**
     * Unlike calling mergeFrom on an existing object, this starts from initializer defaults, so
     * the repeated fields hold only what this input supplies.
     */
    public static ResultPayload readFrom(a input) {
        return new ResultPayload().mergeFrom(input);
    }

    /**
     * Restores every field to its initializer value, sets s_2 to null and sets t to -1, so one
     * instance can be refilled by mergeFrom without appending to its old repeated values.
     */
    public final ResultPayload reset() {
        this.labels = l.u;
        this.tags = l.u;
        this.entries = com.google.a.b.a.a.b.a;
        this.sections = com.google.a.a.b.s.a;
        this.points = com.google.a.a.b.p.a;
        this.routes = com.google.a.a.b.p.a;
        this.shapes = com.google.a.a.b.p.a;
        this.layers = PageIndex.EMPTY;
        this.title = "";
        this.subtitle = "";
        this.identifier = DEFAULT_ZERO;
        this.description = "";
        this.details = null;
        this.ratio = 0f;
        this.enabled = false;
        this.keywords = l.u;
        this.level = 0;
        this.s_2 = null;
        // Apart from this line, only b() writes t, storing its computed total there.
        this.t = -1;
        return this;
    }

    /**
     * Reads tags in a loop until it sees a tag of 0 or l.a rejects an unmatched tag, returning
     * this in both cases. Repeated fields are appended to what the arrays already hold, scalar
     * fields keep the last value seen, and details is filled in place. Calling this on a populated
     * instance therefore combines the old and new data; call reset first to replace them instead.
     */
    public ResultPayload mergeFrom(a input) {
        while (true) {
            // Each case is a wire tag: (field number << 3) | wire type.
            int tag = input.a();
            switch (tag) {
                // Field number 0 is not valid in the tag scheme, so a tag of 0 never matches a
                // real field and ends the merge.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2. The new array length is the old length plus
                // count. For example, 2 existing tags and a count of 3 give 5 slots: the loop
                // fills indexes 2 and 3, calling input.a() after each to move past the next
                // element's tag, and index 4 is filled after the loop.
                case 10: {
                    int count = l.b(input, 10);
                    int index = this.tags.length;
                    String[] newTags = new String[(index + count)];
                    System.arraycopy(this.tags, 0, newTags, 0, index);
                    this.tags = newTags;
                    // The loop stops one short of the end so that no tag is consumed after the
                    // last element; the outer loop's input.a() must be the call that reads
                    // whatever follows.
                    while (index < this.tags.length - 1) {
                        this.tags[index] = input.k();
                        input.a();
                        index++;
                    }
                    this.tags[index] = input.k();
                    break;
                }
                // Tag 18 is field 2. It grows the array the same way as tags, except that a null
                // array counts as length 0 and the copy is skipped.
                case 18: {
                    int count = l.b(input, 18);
                    int index = this.entries == null ? 0 : this.entries.length;
                    com.google.a.b.a.a.b[] newEntries = new com.google.a.b.a.a.b[(count + index)];
                    if (this.entries != null) {
                        System.arraycopy(this.entries, 0, newEntries, 0, index);
                    }
                    this.entries = newEntries;
                    while (index < this.entries.length - 1) {
                        // Each slot gets a new object before input.a fills it, so no two elements
                        // share an instance.
                        this.entries[index] = new com.google.a.b.a.a.b();
                        input.a(this.entries[index]);
                        input.a();
                        index++;
                    }
                    this.entries[index] = new com.google.a.b.a.a.b();
                    input.a(this.entries[index]);
                    break;
                }
                // Tag 26 is field 3, merged in the same way.
                case 26: {
                    int count = l.b(input, 26);
                    int index = this.sections == null ? 0 : this.sections.length;
                    com.google.a.a.b.s[] newSections = new com.google.a.a.b.s[(count + index)];
                    if (this.sections != null) {
                        System.arraycopy(this.sections, 0, newSections, 0, index);
                    }
                    this.sections = newSections;
                    while (index < this.sections.length - 1) {
                        this.sections[index] = new com.google.a.a.b.s();
                        input.a(this.sections[index]);
                        input.a();
                        index++;
                    }
                    this.sections[index] = new com.google.a.a.b.s();
                    input.a(this.sections[index]);
                    break;
                }
                // Tag 34 is field 4, merged in the same way.
                case 34: {
                    int count = l.b(input, 34);
                    int index = this.points == null ? 0 : this.points.length;
                    com.google.a.a.b.p[] newPoints = new com.google.a.a.b.p[(count + index)];
                    if (this.points != null) {
                        System.arraycopy(this.points, 0, newPoints, 0, index);
                    }
                    this.points = newPoints;
                    while (index < this.points.length - 1) {
                        this.points[index] = new com.google.a.a.b.p();
                        input.a(this.points[index]);
                        input.a();
                        index++;
                    }
                    this.points[index] = new com.google.a.a.b.p();
                    input.a(this.points[index]);
                    break;
                }
                // Tag 42 is field 5; it has the same element type as points and differs only in
                // the tag.
                case 42: {
                    int count = l.b(input, 42);
                    int index = this.routes == null ? 0 : this.routes.length;
                    com.google.a.a.b.p[] newRoutes = new com.google.a.a.b.p[(count + index)];
                    if (this.routes != null) {
                        System.arraycopy(this.routes, 0, newRoutes, 0, index);
                    }
                    this.routes = newRoutes;
                    while (index < this.routes.length - 1) {
                        this.routes[index] = new com.google.a.a.b.p();
                        input.a(this.routes[index]);
                        input.a();
                        index++;
                    }
                    this.routes[index] = new com.google.a.a.b.p();
                    input.a(this.routes[index]);
                    break;
                }
                // Tag 50 is field 6, merged in the same way.
                case 50: {
                    int count = l.b(input, 50);
                    int index = this.shapes == null ? 0 : this.shapes.length;
                    com.google.a.a.b.p[] newShapes = new com.google.a.a.b.p[(count + index)];
                    if (this.shapes != null) {
                        System.arraycopy(this.shapes, 0, newShapes, 0, index);
                    }
                    this.shapes = newShapes;
                    while (index < this.shapes.length - 1) {
                        this.shapes[index] = new com.google.a.a.b.p();
                        input.a(this.shapes[index]);
                        input.a();
                        index++;
                    }
                    this.shapes[index] = new com.google.a.a.b.p();
                    input.a(this.shapes[index]);
                    break;
                }
                // Tag 58 is field 7, holding PageIndex elements.
                case 58: {
                    int count = l.b(input, 58);
                    int index = this.layers == null ? 0 : this.layers.length;
                    PageIndex[] newLayers = new PageIndex[(count + index)];
                    if (this.layers != null) {
                        System.arraycopy(this.layers, 0, newLayers, 0, index);
                    }
                    this.layers = newLayers;
                    while (index < this.layers.length - 1) {
                        this.layers[index] = new PageIndex();
                        input.a(this.layers[index]);
                        input.a();
                        index++;
                    }
                    this.layers[index] = new PageIndex();
                    input.a(this.layers[index]);
                    break;
                }
                // Tags 74, 82, 98 and 106 are fields 9, 10, 12 and 13, all wire type 2. Each case
                // overwrites its field, so if a field appears more than once, the last value wins.
                case 74:
                    this.title = input.k();
                    break;
                case 82:
                    this.subtitle = input.k();
                    break;
                case 98:
                    this.identifier = input.k();
                    break;
                case 106:
                    this.description = input.k();
                    break;
                // Tag 114 is field 14. A Settings2 is created only on the first occurrence; later
                // occurrences pass the same object to input.a instead of replacing it.
                case 114:
                    if (this.details == null) {
                        this.details = new Settings2();
                    }
                    input.a(this.details);
                    break;
                // Tag 125 is field 15 with wire type 5.
                case 125:
                    this.ratio = input.d();
                    break;
                // Tag 130 is field 16. It is merged like tags and also reads keywords.length
                // without a null check.
                case 130: {
                    int count = l.b(input, 130);
                    int index = this.keywords.length;
                    String[] newKeywords = new String[(count + index)];
                    System.arraycopy(this.keywords, 0, newKeywords, 0, index);
                    this.keywords = newKeywords;
                    while (index < this.keywords.length - 1) {
                        this.keywords[index] = input.k();
                        input.a();
                        index++;
                    }
                    this.keywords[index] = input.k();
                    break;
                }
                // Tag 136 is field 17 with wire type 0; tag 144 below is field 18 with the same
                // wire type.
                case 136:
                    this.level = input.g();
                    break;
                case 144:
                    this.enabled = input.j();
                    break;
                // Tag 154 is field 19, the labels list, merged like tags.
                case 154: {
                    int count = l.b(input, 154);
                    int index = this.labels.length;
                    String[] newLabels = new String[(count + index)];
                    System.arraycopy(this.labels, 0, newLabels, 0, index);
                    this.labels = newLabels;
                    while (index < this.labels.length - 1) {
                        this.labels[index] = input.k();
                        input.a();
                        index++;
                    }
                    this.labels[index] = input.k();
                    break;
                }
                // Any other tag, including a known field number that arrives with an unexpected
                // wire type, goes to l.a together with s_2. The list is created only when needed,
                // so an instance that never sees such a tag keeps s_2 null. A false result stops
                // the merge.
                default:
                    if (this.s_2 == null) {
                        this.s_2 = new ArrayList<>();
                    }
                    if (!l.a(this.s_2, input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Writes fields in ascending field-number order: 1 to 7, then 9, 10, 12 to 19, and finally
     * whatever s_2 holds, via l.a. Each repeated field emits one entry per element, so an empty
     * array writes nothing. Scalar fields are skipped under the same default checks that b() uses,
     * which keeps the written bytes and the computed size in step.
     */
    @Override
    public void a(b output) throws c, UnsupportedEncodingException {
        int i = 0;
        if (this.tags != null) {
            String[] strArr = this.tags;
            int length = strArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                output.a(1, strArr[i2]);
            }
        }
        if (this.entries != null) {
            com.google.a.b.a.a.b[] attributeArr = this.entries;
            int length2 = attributeArr.length;
            for (int i3 = 0; i3 < length2; i3++) {
                output.b(2, attributeArr[i3]);
            }
        }
        if (this.sections != null) {
            com.google.a.a.b.s[] sectionArr = this.sections;
            int length3 = sectionArr.length;
            for (int i4 = 0; i4 < length3; i4++) {
                output.b(3, sectionArr[i4]);
            }
        }
        if (this.points != null) {
            com.google.a.a.b.p[] pointArr = this.points;
            int length4 = pointArr.length;
            for (int i5 = 0; i5 < length4; i5++) {
                output.b(4, pointArr[i5]);
            }
        }
        if (this.routes != null) {
            com.google.a.a.b.p[] routeArr = this.routes;
            int length5 = routeArr.length;
            for (int i6 = 0; i6 < length5; i6++) {
                output.b(5, routeArr[i6]);
            }
        }
        if (this.shapes != null) {
            com.google.a.a.b.p[] shapeArr = this.shapes;
            int length6 = shapeArr.length;
            for (int i7 = 0; i7 < length6; i7++) {
                output.b(6, shapeArr[i7]);
            }
        }
        if (this.layers != null) {
            PageIndex[] layerArr = this.layers;
            int length7 = layerArr.length;
            for (int i8 = 0; i8 < length7; i8++) {
                output.b(7, layerArr[i8]);
            }
        }
        if (!this.title.equals("")) {
            output.a(9, this.title);
        }
        if (!this.subtitle.equals("")) {
            output.a(10, this.subtitle);
        }
        // The check is against "0" rather than the empty string because "0" is identifier's
        // default.
        if (!this.identifier.equals(DEFAULT_ZERO)) {
            output.a(12, this.identifier);
        }
        if (!this.description.equals("")) {
            output.a(13, this.description);
        }
        if (this.details != null) {
            output.b(14, this.details);
        }
        // In Java, -0.0f compares equal to 0.0f, so a negative-zero ratio is not written either.
        if (this.ratio != 0.0f) {
            output.a(15, this.ratio);
        }
        if (this.keywords != null) {
            String[] strArr2 = this.keywords;
            int length8 = strArr2.length;
            for (int i9 = 0; i9 < length8; i9++) {
                output.a(16, strArr2[i9]);
            }
        }
        if (this.level != 0) {
            output.a(17, this.level);
        }
        if (this.enabled) {
            output.a(18, this.enabled);
        }
        // Labels are field 19, so they are written last before s_2. The counter i declared at the
        // top is used only by this loop.
        if (this.labels != null) {
            String[] strArr3 = this.labels;
            int length9 = strArr3.length;
            while (i < length9) {
                output.a(19, strArr3[i]);
                i++;
            }
        }
        // Appends whatever l.a stored in s_2 during mergeFrom; s_2 is still null if no unmatched
        // tag was seen.
        l.a(this.s_2, output);
    }

    /**
     * Sums the encoded size of every field that a(b) writes, under the same conditions, and stores
     * the total in t before returning it. For each string list it adds a fixed tag size per
     * element plus b.b of each string, rather than one call per field.
     */
    @Override
    public int b() {
        int i = 0;
        int serializedSize = 0;
        if (this.tags != null && this.tags.length > 0) {
            // Tag 10 is below 128, so it fits in one varint byte; each tag string therefore costs
            // 1 byte plus b.b(str).
            int length = this.tags.length * 1;
            for (String str : this.tags) {
                length += b.b(str);
            }
            serializedSize += length;
        }
        if (this.entries != null) {
            for (com.google.a.b.a.a.b attribute : this.entries) {
                serializedSize += b.d(2, attribute);
            }
        }
        if (this.sections != null) {
            for (com.google.a.a.b.s section : this.sections) {
                serializedSize += b.d(3, section);
            }
        }
        if (this.points != null) {
            for (com.google.a.a.b.p point : this.points) {
                serializedSize += b.d(4, point);
            }
        }
        if (this.routes != null) {
            for (com.google.a.a.b.p route : this.routes) {
                serializedSize += b.d(5, route);
            }
        }
        if (this.shapes != null) {
            for (com.google.a.a.b.p shape : this.shapes) {
                serializedSize += b.d(6, shape);
            }
        }
        if (this.layers != null) {
            for (PageIndex layer : this.layers) {
                serializedSize += b.d(7, layer);
            }
        }
        if (!this.title.equals("")) {
            serializedSize += b.b(9, this.title);
        }
        if (!this.subtitle.equals("")) {
            serializedSize += b.b(10, this.subtitle);
        }
        if (!this.identifier.equals(DEFAULT_ZERO)) {
            serializedSize += b.b(12, this.identifier);
        }
        if (!this.description.equals("")) {
            serializedSize += b.b(13, this.description);
        }
        if (this.details != null) {
            serializedSize += b.d(14, this.details);
        }
        if (this.ratio != 0.0f) {
            serializedSize += b.b(15, this.ratio);
        }
        if (this.keywords != null && this.keywords.length > 0) {
            // Tag 130 is 128 or more and needs two varint bytes, so each keyword costs 2 bytes of
            // tag. For example, 3 keywords add 6 bytes before their string sizes.
            int length2 = this.keywords.length * 2;
            for (String str2 : this.keywords) {
                length2 += b.b(str2);
            }
            serializedSize += length2;
        }
        if (this.level != 0) {
            serializedSize += b.g(17, this.level);
        }
        if (this.enabled) {
            serializedSize += b.b(18, this.enabled);
        }
        if (this.labels != null && this.labels.length > 0) {
            // Tag 154 also needs two varint bytes, so each label costs 2 bytes of tag.
            int length3 = this.labels.length * 2;
            int i2 = 0;
            while (i < this.labels.length) {
                String str3 = this.labels[i];
                i2 += b.b(str3);
                i++;
            }
            serializedSize = serializedSize + i2 + length3;
        }
        // Adds l.a(s_2) for the extra entries and stores the total in t, the same field that reset
        // sets to -1.
        return this.t = serializedSize + l.a(this.s_2);
    }

    /**
     * Delegates to mergeFrom, so both entry points append and overwrite in the same way.
     */
    @Override
    public i c(a input) {
        return mergeFrom(input);
    }

    /**
     * Returns true at once for the same object. Otherwise every field and s_2 must match:
     * Arrays.equals compares arrays element by element, and null matches only null. Because s_2
     * takes part, two records with the same known fields are unequal if only one of them kept
     * extra tags.
     */
    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof ResultPayload)) {
                result = false;
            } else {
                ResultPayload other = (ResultPayload) o;
                if (!Arrays.equals(this.labels, other.labels) || !Arrays.equals(this.tags, other.tags)
                        || !Arrays.equals(this.entries, other.entries)
                        || !Arrays.equals(this.sections, other.sections)
                        || !Arrays.equals(this.points, other.points)
                        || !Arrays.equals(this.routes, other.routes)
                        || !Arrays.equals(this.shapes, other.shapes)
                        || !Arrays.equals(this.layers, other.layers)
                        || (this.title == null ? other.title != null : !this.title.equals(other.title))
                        || (this.subtitle == null ? other.subtitle != null : !this.subtitle.equals(other.subtitle))
                        || (this.identifier == null ? other.identifier != null : !this.identifier.equals(other.identifier))
                        || (this.description == null ? other.description != null : !this.description.equals(other.description))
                        || (this.details == null ? other.details != null : !this.details.equals(other.details))
                        || this.ratio != other.ratio || this.enabled != other.enabled
                        || !Arrays.equals(this.keywords, other.keywords) || this.level != other.level
                        || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2))) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Combines the fields in the same order that equals lists them, multiplying by 31 at each
     * step. A null array multiplies the running value by 31, while an empty array leaves it
     * unchanged, so the two hash differently. For example, null labels start at 527 (17 * 31) and
     * empty labels at 17.
     */
    @Override
    public int hashCode() {
        int hash;
        if (this.labels == null) {
            hash = 527;
        } else {
            hash = 17;
            for (String label : this.labels) {
                hash = (label == null ? 0 : label.hashCode()) + hash * 31;
            }
        }
        if (this.tags == null) {
            hash *= 31;
        } else {
            for (String tag : this.tags) {
                hash = (tag == null ? 0 : tag.hashCode()) + hash * 31;
            }
        }
        if (this.entries == null) {
            hash *= 31;
        } else {
            for (com.google.a.b.a.a.b entry : this.entries) {
                hash = (entry == null ? 0 : entry.hashCode()) + hash * 31;
            }
        }
        if (this.sections == null) {
            hash *= 31;
        } else {
            for (com.google.a.a.b.s section : this.sections) {
                hash = (section == null ? 0 : section.hashCode()) + hash * 31;
            }
        }
        if (this.points == null) {
            hash *= 31;
        } else {
            for (com.google.a.a.b.p point : this.points) {
                hash = (point == null ? 0 : point.hashCode()) + hash * 31;
            }
        }
        if (this.routes == null) {
            hash *= 31;
        } else {
            for (com.google.a.a.b.p route : this.routes) {
                hash = (route == null ? 0 : route.hashCode()) + hash * 31;
            }
        }
        if (this.shapes == null) {
            hash *= 31;
        } else {
            for (com.google.a.a.b.p shape : this.shapes) {
                hash = (shape == null ? 0 : shape.hashCode()) + hash * 31;
            }
        }
        if (this.layers == null) {
            hash *= 31;
        } else {
            for (PageIndex layer : this.layers) {
                hash = (layer == null ? 0 : layer.hashCode()) + hash * 31;
            }
        }
        // One extra multiply before the text fields; after that, each field is added and the sum
        // multiplied by 31.
        hash = hash * 31;
        hash = ((this.title == null ? 0 : this.title.hashCode()) + hash) * 31;
        hash = ((this.subtitle == null ? 0 : this.subtitle.hashCode()) + hash) * 31;
        hash = ((this.identifier == null ? 0 : this.identifier.hashCode()) + hash) * 31;
        hash = ((this.description == null ? 0 : this.description.hashCode()) + hash) * 31;
        // ratio enters through Float.floatToIntBits, which uses the float's bit pattern.
        hash = (((this.details == null ? 0 : this.details.hashCode()) + hash) * 31 + Float.floatToIntBits(this.ratio)) * 31;
        // enabled adds 1 when true and 2 when false, so false does not contribute zero.
        hash = (this.enabled ? 1 : 2) + hash;
        if (this.keywords == null) {
            hash *= 31;
        } else {
            for (String keyword : this.keywords) {
                hash = (keyword == null ? 0 : keyword.hashCode()) + hash * 31;
            }
        }
        // Folds in level and then s_2's own hashCode, or 0 when s_2 is null.
        return (hash * 31 + this.level) * 31 + (this.s_2 != null ? this.s_2.hashCode() : 0);
    }
}
