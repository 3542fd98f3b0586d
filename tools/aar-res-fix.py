#!/usr/bin/env python3
"""Rewrite unpacked AAR resources (written for aapt2 by newer AGP) so that Debian's aapt (aapt1,
linking against the API 29 framework-res.apk) accepts them. Edits the unpacked copies in place.

usage: aar-res-fix.py --framework-attrs FILE --gen-res DIR RES_DIR [RES_DIR ...]
  FILE: names of the attrs framework-res.apk defines, one a line (from `aapt dump resources`)
  DIR:  a res folder this script writes (values/aar-res-fix.xml) that must be passed to aapt as well

  - qualifier folders for API levels above the framework (-v30 and up) -> deleted
  - <id name="x"/>                  -> <item type="id" name="x"/>
  - <macro name="m">v</macro>       -> removed; every @macro/m in that res dir replaced by v
  - <dimen name="x">30%</dimen>     -> <item type="dimen" format="fraction" ...>
  - an attr listed twice in one <declare-styleable> -> second one removed
  - format="..." on an android: attr inside a declare-styleable -> dropped
  - android:X unknown to the framework (e.g. android:lStar, API 31):
      in a declare-styleable -> local attr android_X (keeps the R.styleable.*_android_X field the
      library's classes read; at run time it simply never has a value)
      <item name="android:X"> in a style -> removed;  android:X="..." in other XML -> removed
  - "@id/x" in non-values XML -> "@+id/x" (aapt2 allows forward references, aapt1 does not)
"""
import os, re, shutil, sys

MAX_API = int(os.environ.get('AAPT_MAX_API', '29'))   # Debian's framework-res.apk is API 29
VERSION_Q = re.compile(r'-v(\d+)$')
ID_RE = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>|>[^<]*</id>)')
MACRO_RE = re.compile(r'\s*<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
STYLEABLE_RE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_RE = re.compile(r'[ \t]*<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)[ \t]*\n?', re.S)
ITEM_ANDROID_RE = re.compile(r'[ \t]*<item\s+name="android:([A-Za-z0-9_]+)"\s*>.*?</item>[ \t]*\n?', re.S)
XML_ANDROID_ATTR_RE = re.compile(r'\s+android:([A-Za-z0-9_]+)\s*=\s*"[^"]*"')
ANY_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'

known = None          # framework attr names, or None to skip that part
renamed = set()       # android:X turned into local android_X

def unknown(name):
    return known is not None and name not in known

def fix_styleable(m):
    head, body, tail = m.group(1), m.group(2), m.group(3)
    seen = set()
    def one(a):
        name = a.group(1)
        if name in seen:
            return ''
        seen.add(name)
        text = a.group(0)
        if name.startswith('android:'):
            text = re.sub(r'\s+format="[^"]*"', '', text)
            short = name[len('android:'):]
            if unknown(short):
                renamed.add(short)
                indent = re.match(r'[ \t]*', text).group(0)
                return '%s<attr name="android_%s"/>\n' % (indent, short)
        return text
    return head + ATTR_RE.sub(one, body) + tail

def fix_values(t):
    t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([-0-9.]+%p?)</dimen>',
               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = ID_RE.sub(lambda m: '<item type="id" name="%s"/>' % m.group(1), t)
    t = STYLEABLE_RE.sub(fix_styleable, t)
    if known is not None:
        t = ITEM_ANDROID_RE.sub(lambda m: '' if unknown(m.group(1)) else m.group(0), t)
    return t

def fix_other(t):
    t = t.replace('"@id/', '"@+id/')
    if known is not None:
        t = XML_ANDROID_ATTR_RE.sub(lambda m: '' if unknown(m.group(1)) else m.group(0), t)
    return t

def fix_dir(res):
    for d in os.listdir(res):
        m = VERSION_Q.search(d)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, d))
    macros, texts = {}, {}
    for root, _, names in os.walk(res):
        for n in names:
            if not n.endswith('.xml'):
                continue
            f = os.path.join(root, n)
            with open(f, encoding='utf-8') as fh:
                orig = fh.read()
            t = orig
            if os.path.basename(root).startswith('values'):
                for name, val in MACRO_RE.findall(t):
                    macros[name] = val.strip()
                t = fix_values(MACRO_RE.sub('', t))
            else:
                t = fix_other(t)
            texts[f] = (orig, t)
    if macros:
        ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
        def resolve(v, depth=0):
            return ref.sub(lambda m: resolve(macros[m.group(1)], depth + 1) if depth < 10 else m.group(0), v)
        for k in list(macros):
            macros[k] = resolve(macros[k])
        for f, (orig, t) in texts.items():
            if '@macro/' in t:
                texts[f] = (orig, ref.sub(lambda m: macros[m.group(1)], t))
    changed = 0
    for f, (orig, t) in texts.items():
        if t != orig:
            with open(f, 'w', encoding='utf-8') as fh:
                fh.write(t)
            changed += 1
    return changed, len(macros)

if __name__ == '__main__':
    args = sys.argv[1:]
    gen = None
    while args and args[0].startswith('--'):
        opt, val, args = args[0], args[1], args[2:]
        if opt == '--framework-attrs':
            with open(val) as fh:
                known = {l.strip() for l in fh if l.strip()}
        elif opt == '--gen-res':
            gen = val
    total = 0
    for d in args:
        c, nm = fix_dir(d)
        total += c
    if gen:
        os.makedirs(os.path.join(gen, 'values'), exist_ok=True)
        with open(os.path.join(gen, 'values', 'aar-res-fix.xml'), 'w') as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for a in sorted(renamed):
                fh.write('    <attr name="android_%s" format="%s"/>\n' % (a, ANY_FORMAT))
            fh.write('</resources>\n')
    print('aar-res-fix: %d res dirs, %d files rewritten, framework attrs made local: %s'
          % (len(args), total, ', '.join(sorted(renamed)) or 'none'))
