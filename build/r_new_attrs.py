"""Puts framework attributes newer than API 29 back into the styleables of the generated R classes.
aar_res.py leaves them out, as Debian's aapt links against the API 29 framework-res.apk, but library
code reads their index fields (androidx.core reads ColorStateListItem_android_lStar whenever it
inflates a colour state list), and the Android run by Robolectric knows them. Ids are the platform's."""
import bisect
import os
import re
import sys

NEW_ATTRS = [("ColorStateListItem", "lStar", 0x0101064b)]

for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name != "R.java":
            continue
        path = os.path.join(root, name)
        text = original = open(path).read()
        for styleable, attr, attr_id in NEW_ATTRS:
            array = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % styleable, text)
            if array is None or "int %s_android_%s " % (styleable, attr) in text:
                continue
            ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", array.group(1))]
            index = bisect.bisect(ids, attr_id)
            ids.insert(index, attr_id)
            text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable,
                          lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= index)) + ";", text)
            text = text.replace(array.group(0), "public static final int[] %s = {\n            %s\n        };\n"
                                "        public static final int %s_android_%s = %d;" % (
                                    styleable, ", ".join("0x%08x" % i for i in ids), styleable, attr, index))
        if text != original:
            open(path, "w").write(text)
