package animation;

import java.util.List;

/** Stand-in for the Lottie animation library's content: told which contents come before and after it. */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
