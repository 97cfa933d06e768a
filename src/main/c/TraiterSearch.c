/*
 * TraiterSearch: the search query step of AlimentDatabase.invokeNativeFunction.
 * The Java side has already lower-cased the query and turned ' and - into spaces. Here the
 * French accented letters are folded to plain letters, so that the query matches the
 * accent-free keywords of suggest_text_2.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* Plain letters for the second byte of the two-byte UTF-8 letters that start with 0xC3. */
static const char *fold_c3(unsigned char b)
{
    switch (b) {
    case 0xA0: case 0xA2: case 0xA4: return "a";   /* à â ä */
    case 0xA6: return "ae";                         /* æ */
    case 0xA7: return "c";                          /* ç */
    case 0xA8: case 0xA9: case 0xAA: case 0xAB: return "e"; /* è é ê ë */
    case 0xAE: case 0xAF: return "i";               /* î ï */
    case 0xB4: case 0xB6: return "o";               /* ô ö */
    case 0xB9: case 0xBB: case 0xBC: return "u";    /* ù û ü */
    default: return NULL;
    }
}

JNIEXPORT jstring JNICALL
Java_com_torlano_nutfree_AlimentDatabase_invokeNativeFunction(JNIEnv *env, jobject obj, jstring query)
{
    const char *in = (*env)->GetStringUTFChars(env, query, NULL);
    size_t len = strlen(in);
    char *out = malloc(len + 1);
    size_t i = 0, o = 0;

    while (i < len) {
        unsigned char c = (unsigned char) in[i];
        const char *plain = NULL;
        if (c == 0xC3 && i + 1 < len)
            plain = fold_c3((unsigned char) in[i + 1]);
        else if (c == 0xC5 && i + 1 < len && (unsigned char) in[i + 1] == 0x93)
            plain = "oe";                           /* œ */
        if (plain) {
            size_t n = strlen(plain);
            memcpy(out + o, plain, n);
            o += n;
            i += 2;
        } else {
            out[o++] = in[i++];
        }
    }
    out[o] = '\0';

    (*env)->ReleaseStringUTFChars(env, query, in);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}
