"""Rewrites copies of the AARs' res folders so that Debian's aapt (v1) accepts them."""
import pathlib
import re
import sys

root = pathlib.Path(sys.argv[1])
files = list(root.glob("*/res/*/*.xml"))
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()):
        macros[name] = value.strip()
for f in files:
    text = old = f.read_text()
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', lambda m: re.sub(
        r'<attr[^>]*name="android:[^"]*"[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)),
        m.group(0)), text, flags=re.S)
    if f.parent.name.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    if text != old:
        f.write_text(text)
