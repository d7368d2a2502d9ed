"""Rewrites a copy of an AAR's res/ so that Debian's aapt (API 29) reads it:
- drops android:lStar (an API 31 attribute), its <attr> and its style items;
- turns <id name="x"/> into <item type="id" name="x"/>;
- drops format= on <attr name="android:..."/> references;
- replaces each @macro/name reference by the macro's value and drops the <macro> definitions;
- writes @+id/ for each @id/ in a layout, since aapt wants a forward reference to declare the id;
- writes a percent <dimen> as an <item> of format fraction;
- drops folders for API 30 and above, whose resources name framework resources that API 29 lacks."""
import pathlib, re, shutil, sys

res = pathlib.Path(sys.argv[1])
for d in list(res.iterdir()):
    if re.search(r'-v(3\d|[4-9]\d)\b', d.name):
        shutil.rmtree(d)
files = list(res.rglob('*.xml'))
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text(encoding='utf-8')):
        macros[name] = value.strip()
for f in files:
    text = f.read_text(encoding='utf-8')
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', new)
    new = re.sub(r' android:lStar="[^"]*"', '', new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    for _ in range(3):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    if f.parent.name.startswith('layout'):
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        f.write_text(new, encoding='utf-8')
