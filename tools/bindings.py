#!/usr/bin/env python3
"""Generates the view-binding classes that the sources import and don't hold, from res/layout,
as the Android build's view binding does: usage bindings.py OUT_DIR RES_DIR SRC_DIR..."""
import os, re, sys
import xml.etree.ElementTree as ET

ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
out, res, srcs = sys.argv[1], sys.argv[2], sys.argv[3:]
VIEW_PKG = {'View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'}

texts, held = [], set()
for root in srcs:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(('.kt', '.java')):
                texts.append(open(os.path.join(d, f), encoding='utf-8').read())
                rel = os.path.relpath(os.path.join(d, f), root).replace(os.sep, '.')
                held.add(rel.rsplit('.', 1)[0])
wanted = {}
for t in texts:
    for pkg, name in re.findall(r'\b([a-z][\w.]*)\.databinding\.(\w+)Binding\b', t):
        wanted.setdefault(name, pkg)


def layout_of(name):
    return re.sub(r'(?<!^)([A-Z])', r'_\1', name).lower()


def camel(s):
    return re.sub(r'_(\w)', lambda m: m.group(1).upper(), s)


def view_type(tag, el):
    if tag == 'view':
        tag = el.get('class')
    if '.' in tag:
        return tag.replace('$', '.')
    if tag in VIEW_PKG:
        return 'android.view.' + tag
    if tag == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + tag


def generate(name, pkg):
    path = os.path.join(res, 'layout', layout_of(name) + '.xml')
    if not os.path.exists(path) or f'{pkg}.databinding.{name}Binding' in held:
        return
    held.add(f'{pkg}.databinding.{name}Binding')
    root = ET.parse(path).getroot()
    fields = []  # (field, type, id, include binding)
    for el in root.iter():
        vid = el.get(ANDROID_NS + 'id', '')
        if not vid.startswith('@+id/') and not vid.startswith('@id/'):
            continue
        rid = vid.split('/', 1)[1]
        if el.tag == 'include':
            inc = camel('_' + el.get('layout').split('/', 1)[1]) + 'Binding'
            ipkg = wanted.get(inc[:-7], pkg)
            generate(inc[:-7], ipkg)
            fields.append((camel(rid), f'{ipkg}.databinding.{inc}', rid, True))
        elif el.tag not in ('fragment', 'merge'):
            fields.append((camel(rid), view_type(el.tag, el), rid, False))
    rtype = view_type(root.tag, root)
    cls = name + 'Binding'
    lines = [f'// Generated at build time by tools/bindings.py from res/layout/{layout_of(name)}.xml.',
             f'package {pkg}.databinding;', '',
             'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
             'import androidx.viewbinding.ViewBinding;', f'import {pkg}.R;', '',
             f'public final class {cls} implements ViewBinding {{', f'  private final {rtype} rootView;']
    lines += [f'  public final {t} {f};' for f, t, _, _ in fields]
    lines += [f'  private {cls}({rtype} rootView' + ''.join(f', {t} {f}' for f, t, _, _ in fields) + ') {',
              '    this.rootView = rootView;'] + [f'    this.{f} = {f};' for f, _, _, _ in fields] + ['  }', '',
              f'  @Override public {rtype} getRoot() {{ return rootView; }}', '',
              f'  public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}', '',
              f'  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{',
              f'    View root = inflater.inflate(R.layout.{layout_of(name)}, parent, false);',
              '    if (attachToParent) parent.addView(root);', '    return bind(root);', '  }', '',
              f'  public static {cls} bind(View rootView) {{']
    for f, t, rid, inc in fields:
        lines.append(f'    View {f} = rootView.findViewById(R.id.{rid});')
        lines.append(f'    if ({f} == null) throw missing(rootView, R.id.{rid});')
    args = ''.join(f', {t}.bind({f})' if inc else f', ({t}) {f}' for f, t, _, inc in fields)
    lines += [f'    return new {cls}(({rtype}) rootView{args});', '  }', '',
              '  private static NullPointerException missing(View rootView, int id) {',
              '    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));',
              '  }', '}', '']
    d = os.path.join(out, *pkg.split('.'), 'databinding')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, cls + '.java'), 'w').write('\n'.join(lines))


for n, p in sorted(wanted.items()):
    generate(n, p)
